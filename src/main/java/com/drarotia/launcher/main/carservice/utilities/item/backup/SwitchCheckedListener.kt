/*
 * Reacts to a switch toggle based on the type passed in at construction. backupListenerType stores
 * the checked state under key_backup_auto in SPUtils preferences. Every other type passes the
 * state to FloatAmapCornerService.setState, but only once both location permissions are granted,
 * requesting them first if they are missing.
 */
package com.drarotia.launcher.main.carservice.utilities.item.backup

import android.Manifest
import android.widget.CompoundButton
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapCornerService

class SwitchCheckedListener(private val type: Int) :
    CompoundButton.OnCheckedChangeListener {
    companion object {
        /**
         * This is the only type value the listener checks; any other int takes the location
         * branch.
         */
        const val backupListenerType = 0
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            backupListenerType -> {
                SPUtils.getInstance().put("key_backup_auto", isChecked)
            }
            else -> {
                if (PermissionUtils.isGranted(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    FloatAmapCornerService.getInstance().setState(isChecked)
                } else {
                    //未授权时先申请定位权限
                    PermissionUtils.permission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                // isChecked is captured when the toggle happens, so a later grant
                                // applies the state the user chose at that moment.
                                FloatAmapCornerService.getInstance().setState(isChecked)
                            }

                            // When permission is denied the service state is left unchanged, while
                            // the switch keeps showing its new position.
                            override fun onDenied() {
                            }
                        })
                        .request()
                }
            }
        }

    }
}
