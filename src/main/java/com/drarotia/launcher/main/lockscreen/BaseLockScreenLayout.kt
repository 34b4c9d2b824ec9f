/*
 * Abstract LinearLayout base for lock-screen views. Its init calls initViews before any subclass
 * property is initialized, so overrides cannot rely on subclass fields yet.
 */
package com.drarotia.launcher.main.lockscreen

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.sf.base.Wuxing

abstract class BaseLockScreenLayout(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    var mContext: Context? = context

    init {
        initViews()
    }

    abstract fun initViews()

    abstract fun updateData(li: Wuxing.HuangLi?)
}
