package com.drarotia.launcher.u_tab_pro.widget.music.fragment
