package com.drarotia.launcher.main.widgets.download.ex

/**
 * What a download button offers for an app: download it, pause its running download, install the
 * finished file, or run the installed app.
 */
enum class BtnState {
    Download,
    Downloading,
    Complete,
    Run
}
