/*
 * Updates a status bar element by the type fixed at construction: 0 loads the user's avatar as a
 * circle, and any other type passes the Boolean to setViewStyle, with null counting as true.
 */
package com.drarotia.launcher.theme.component.widget.bar

import androidx.lifecycle.Observer
import com.sf.base.User
import com.drarotia.launcher.base.extensions.loadCircle

class StatusBar02ElementObserver(
    private val element: StatusBar02Element,
    private val type: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {

                val user = value as User.UserInfo?
                element.binding.ivAvatar.loadCircle(user?.avatar) { this }
            }

            else -> {

                element.setViewStyle((value as Boolean?) ?: true)
            }
        }
    }
}
