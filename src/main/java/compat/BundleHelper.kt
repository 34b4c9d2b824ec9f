package compat

import android.os.Bundle
import com.sf.base.User

/**
 * The API 33 form of the typed serializable bundle read, for VipProductTabResultListener, which branches on
 * Build.VERSION_CODES.TIRAMISU.
 */
object BundleHelper {
    fun getSerializable(bundle: Bundle): Any? =
        bundle.getSerializable("TransferDataKey", User.VipProduct::class.java)
}
