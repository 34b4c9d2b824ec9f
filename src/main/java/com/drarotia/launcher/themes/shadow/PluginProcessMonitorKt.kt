package com.drarotia.launcher.themes.shadow
