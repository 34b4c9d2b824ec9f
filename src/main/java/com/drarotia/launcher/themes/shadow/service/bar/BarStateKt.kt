package com.drarotia.launcher.themes.shadow.service.bar
