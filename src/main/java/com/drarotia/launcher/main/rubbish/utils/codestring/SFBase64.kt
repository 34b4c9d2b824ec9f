package com.drarotia.launcher.main.rubbish.utils.codestring

import android.util.Base64

/**
 * Base64 for the path lists of the junk-clean rules, which DesCodeUtil then decrypts.
 */
object SFBase64 {

    fun decode(data: String): ByteArray = Base64.decode(data, Base64.DEFAULT)
}
