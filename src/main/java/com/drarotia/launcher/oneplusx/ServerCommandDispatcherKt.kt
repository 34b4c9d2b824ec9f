package com.drarotia.launcher.oneplusx
