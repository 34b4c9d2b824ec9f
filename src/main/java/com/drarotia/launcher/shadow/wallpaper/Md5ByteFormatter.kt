/*
 * Turns one byte into two lowercase hex digits; byte -1 gives "ff".
 */
package com.drarotia.launcher.shadow.wallpaper

internal object Md5ByteFormatter : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence = "%02x".format(b)
}
