package com.drarotia.launcher.sse
