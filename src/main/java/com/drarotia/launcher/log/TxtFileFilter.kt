/*
 * Filters directory listings down to regular files whose names end in the lowercase suffix .txt,
 * so directories and other extensions are rejected.
 */
package com.drarotia.launcher.log

import java.io.File
import java.io.FileFilter

class TxtFileFilter(@JvmField val mode: Int) : FileFilter {

    override fun accept(file: File): Boolean {
        when (mode) {
            0 -> {
                return file.isFile && file.name.endsWith(".txt")
            }

            else -> {
                return file.isFile && file.name.endsWith(".txt")
            }
        }
    }

}
