package com.drarotia.launcher.oneplusx

/**
 * 定义一个空操作，不执行任何行为。
 */
val EmptyActionRelay = {}
