/*
 * Shows a row of five star icons and colours them to match an app's review value. The stars are
 * built once in init and kept in starViews. updateScore only changes the tint of those existing
 * views, so it can be called again whenever a different app is shown.
 */
package com.drarotia.launcher.main.appdetail.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.resolveColor

class AppDetailScoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Holds the five stars in left-to-right order so that updateScore can match each one to its
     * index. It is filled only in init.
     */
    private val starViews = ArrayList<ImageView>()

    init {
        orientation = HORIZONTAL
        for (index in 0 until 5) {
            val iv = AppCompatImageView(getContext())
            iv.setImageResource(R.drawable.icon_star_fiiled)
            starViews.add(iv)
            // Each star is 14dp square and has a 6dp gap on its right, the last star included.
            val params = LayoutParams(14.dpToPx(this), 14.dpToPx(this))
            params.rightMargin = 6.dpToPx(this)
            addView(iv, params)
        }
    }

    fun updateScore(app: Sfgj.AppInfo) {
        // The star at index i is yellow when review is at least i+1. For example, review 3 lights
        // indexes 0 to 2 and greys 3 and 4, and a review of 0 or less greys all five.
        starViews.forEachIndexed { index, view ->
            if (index + 1 <= app.review) { //选中颜色
                // Every star uses the same drawable, so this tint is the only thing that marks a
                // star as lit or unlit.
                ImageViewCompat.setImageTintList(
                    view,
                    ColorStateList.valueOf(
                        resolveColor(
                            Colors.colorYellow01,
                            this
                        )
                    )
                )
            } else {//未选中颜色
                ImageViewCompat.setImageTintList(
                    view,
                    ColorStateList.valueOf(
                        resolveColor(
                            R.color.SF_Color06,
                            this
                        )
                    )
                )
            }
        }
    }
}
