/*
 * Handles a tap on a theme row. Taps for which isThrottled(500) returns true are dropped, and
 * every other tap passes a ThemeDetailNavigation for the tapped goods to checkLoginView on the
 * row's root view.
 */
package com.drarotia.launcher.main.themestore.v2.theme

import android.view.View
import com.sf.base.Theme
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.service.account.login.ex.checkLoginView

class ThemeItemClickListener(
    private val holder: ThemeItemViewHolder,
    private val goods: Theme.ThemeGoods
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (isThrottled(500)) return
        holder.binding.root.checkLoginView(ThemeDetailNavigation(view, goods))
    }
}
