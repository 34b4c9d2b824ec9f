package com.drarotia.launcher.theme.component.center.ext
