/*
 * Abstract View that also implements DataReceivable, so SuperFragment.dispatchDataToTargetView can
 * find it by id and pass it result extras; subclasses implement receiveData.
 */
package com.drarotia.launcher.base.page

import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class DataReceivableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr), DataReceivable {
}
