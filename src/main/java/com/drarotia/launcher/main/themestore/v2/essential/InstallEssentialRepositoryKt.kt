package com.drarotia.launcher.main.themestore.v2.essential
