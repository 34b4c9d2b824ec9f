/*
 * Puts the chosen goods' id into a Bundle under "theme_id" and opens the theme detail route
 * through navigationV2. Because it is a () -> Unit, it can be passed wherever a plain callback is
 * expected.
 */
package com.drarotia.launcher.main.themestore.v2.theme

import android.os.Bundle
import android.view.View
import com.sf.base.Theme
import com.drarotia.launcher.router.navigationV2

internal class ThemeDetailNavigation(
    private val view: View,
    private val goods: Theme.ThemeGoods
) : () -> Unit {

    override fun invoke() {
        val bundle = Bundle().apply {
            putInt("theme_id", goods.id)
        }
        view.navigationV2("drarotia://launcher/theme/detail", bundle = bundle)
    }
}
