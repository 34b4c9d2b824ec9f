/*
 * Copies one stream into another in 8192-byte chunks.
 */
package com.drarotia.launcher.main.filemanager.loader.util

import java.io.InputStream
import java.io.OutputStream

/**
 * 文件流工具
 */
object FileUtil {

    /**
     * 把输入流全部写入输出流（不关闭两个流，由调用方 flush/close）；任一为 null 时什么都不做
     */
    @JvmStatic
    fun streamTransferMode(ins: InputStream?, out: OutputStream?) {
        if (ins == null || out == null) return
        val buffer = ByteArray(8192)
        var len = ins.read(buffer)
        // A 20000-byte stream writes 8192, 8192 and 3616 bytes, then read returns -1 and the loop
        // ends.
        while (len != -1) {
            out.write(buffer, 0, len)
            len = ins.read(buffer)
        }
    }
}
