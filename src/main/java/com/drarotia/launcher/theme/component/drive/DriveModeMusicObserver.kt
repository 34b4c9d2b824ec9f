/*
 * Sends each LiveData value to the music view by kind: kind 0 casts it to a String for the package
 * icon, and any other kind casts it to QQMusicUpdateState; a value of the wrong type throws.
 */
package com.drarotia.launcher.theme.component.drive

import androidx.lifecycle.Observer
import com.drarotia.launcher.music.bean.QQMusicUpdateState

class DriveModeMusicObserver(private val view:DriveModeMusicView,private val kind:Int) :Observer<Any> {

    override fun onChanged(value: Any) {
        when(kind) {
            0 ->
                DriveModeMusicView.updatePackageIcon(view, value as String)
            else ->
                view.updatePlaybackState(value as QQMusicUpdateState)
        }
    }

}
