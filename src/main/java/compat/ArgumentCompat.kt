package compat

import android.os.Bundle
import com.sf.base.Live2D

/**
 * The API 33 forms of the typed argument reads, for the callers that branch on
 * Build.VERSION_CODES.TIRAMISU.
 */
object ArgumentCompat {
    fun getLive2dDetailArgument(bundle: Bundle): Any? =
        bundle.getSerializable("live2d_detail", Live2D.Live2dDetail::class.java)

    fun getLive2dOrderArgument(bundle: Bundle): Any? =
        bundle.getSerializable("live2d_order_detail", Live2D.Live2dOrder::class.java)
}
