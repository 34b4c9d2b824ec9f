/*
 * Horizontal toolbar built in code from a back icon and a title text, both vertically centered,
 * with taps on the bar handled by a CarPlayClickListener. All setup happens in the constructor
 * from XML attributes.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.main.home.carplay.CarPlayClickListener

/**
 * UI组件：返回图标加标题的工具栏
 */
class CommonToolbarV2 : LinearLayout {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    orientation = HORIZONTAL
    context.obtainStyledAttributes(attrs, R.styleable.CommonToolbarV2).run {
      // tintColor colors the back icon and iconColor the title text; both default to
      // Colors.colorWhite01.
      val iconColor = getColor(R.styleable.CommonToolbarV2_iconColor, ContextCompat.getColor(context, Colors.colorWhite01))
      val tintColor = getColor(R.styleable.CommonToolbarV2_tintColor, ContextCompat.getColor(context, Colors.colorWhite01))
      val title = getString(R.styleable.CommonToolbarV2_toolBarTitle).orEmpty()
      // The default of 30 is in raw pixels, not dp.
      val titleWidth = getDimensionPixelOffset(R.styleable.CommonToolbarV2_toolBarTitleMinWidth, 30)

      recycle()
      val backIcon = ImageView(context).apply {
        setImageResource(R.drawable.icon_theme_center_back)
        setPadding(
          16.dp(this@CommonToolbarV2),
          17.dp(this@CommonToolbarV2),
          16.dp(this@CommonToolbarV2),
          17.dp(this@CommonToolbarV2)
        )
        setColorFilter(tintColor)
      }
      // A 58dp square with 16dp side and 17dp top and bottom padding leaves a 26dp by 24dp area
      // for the icon image.
      val iconSize = 58.dp(this@CommonToolbarV2)
      addView(backIcon, LayoutParams(iconSize, iconSize).apply { gravity = Gravity.CENTER_VERTICAL })

      val titleTv = TextView(context).apply {
        text = title
        setTextColor(iconColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        minWidth = titleWidth
      }
      addView(titleTv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER_VERTICAL })

      // The listener is set on the toolbar itself; the icon and title have no click listeners, so
      // taps on them reach it too.
      setOnClickListener(CarPlayClickListener(context, 2))
    }
  }

}
