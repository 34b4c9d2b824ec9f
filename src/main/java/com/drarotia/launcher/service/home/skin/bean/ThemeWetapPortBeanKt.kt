package com.drarotia.launcher.service.home.skin.bean
