package com.drarotia.launcher.main.settings.launcher

/**
 * Marker interface with no members.
 */
interface OnDeskSettingPage
