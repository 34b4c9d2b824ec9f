package com.drarotia.launcher.main.constant
