/*
 * Reports whether a light-app container activity has a translucent or floating window, checked by
 * reflection on API 26 only and false on every other level.
 */
package com.drarotia.launcher.base.extensions

import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import java.lang.reflect.Method

fun LightAppContainerActivity.isTranslucentActivity(): Boolean {
    if (Build.VERSION.SDK_INT == 26) {
        var result = false
        var array: TypedArray? = null
        try {
            // Reads the hidden Window styleable array so the theme's window attributes can be
            // obtained.
            val windowField =
                Class.forName("com.android.internal.R\$styleable").getField("Window")
            val windowStyle = windowField.get(null) as IntArray
            array = obtainStyledAttributes(windowStyle)
            val method: Method = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating", TypedArray::class.java
            )
            method.isAccessible = true
            // Static call on ActivityInfo; any reflection failure is caught, printed and leaves
            // the result false.
            val rst = method.invoke(null, array)
            if (rst is Boolean) {
                result = rst == true
            }
            method.isAccessible = false
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            // Recycled whether or not the lookup succeeded.
            array?.recycle()
        }
        return result
    }
    return false
}
