package com.drarotia.launcher.main.glide
