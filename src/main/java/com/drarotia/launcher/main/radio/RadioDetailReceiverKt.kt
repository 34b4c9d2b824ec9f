package com.drarotia.launcher.main.radio
