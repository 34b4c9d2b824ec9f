package com.drarotia.launcher.log

/**
 * Declares an empty singleton with no members, holding no state.
 */
object UserInfoLogger
