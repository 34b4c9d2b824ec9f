package com.drarotia.launcher.main.settings.launcher

/**
 * A page of the desk settings; DeskSettingFragment calls onPageResume when it resumes.
 */
interface OnDeskSettingPage {
    fun onPageResume() {}
}
