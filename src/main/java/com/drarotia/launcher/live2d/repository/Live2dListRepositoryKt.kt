package com.drarotia.launcher.live2d.repository
