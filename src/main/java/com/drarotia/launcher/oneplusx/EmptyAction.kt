package com.drarotia.launcher.oneplusx

/**
 * 一个空动作，不执行任何操作。
 */
val EmptyAction = {}
