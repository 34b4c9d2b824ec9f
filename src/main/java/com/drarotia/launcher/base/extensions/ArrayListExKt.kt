package com.drarotia.launcher.base.extensions
