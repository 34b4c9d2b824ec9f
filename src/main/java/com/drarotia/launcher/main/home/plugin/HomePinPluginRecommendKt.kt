package com.drarotia.launcher.main.home.plugin
