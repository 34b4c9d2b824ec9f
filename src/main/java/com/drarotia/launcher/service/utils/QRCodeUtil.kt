package com.drarotia.launcher.service.utils

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.getColorCompat
import java.util.Hashtable

object QRCodeUtil {
    val instance: QRCodeUtil get() = this


    /**
     * @param content       字符串内容
     * @param width         二维码宽度
     * @param height        二维码高度
     * @param characterSet  编码字符集 UTF-8
     * @param errorCorrection  错 误 级 别  ZXing 提 供 4 个 等 级 ： L （ 约 7 ％ ） 、 M （ 约 15 ％ ） 、 Q （ 约 25%）、H（约 30％） L
     * @param margin        空白边距 可修改 0
     * @param colorBlack    前景色
     * @param colorWhite    空白色
     * @return BitMap
     */
    fun createQRCodeBitmap(
            context: Context,
            content: String?,
            width: Int,
            height: Int,
            characterSet: String? = "UTF-8",
            errorCorrection: String? = "H",
            margin: String? = "0",
            colorBlack: Int = context.getColorCompat(Colors.black),
            colorWhite: Int = context.getColorCompat(Colors.white)
    ) : Bitmap? {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // Null or empty content returns null before any encoding.
            return null
        }
        // 宽和高>0
        if (width <= 0 || height <= 0) {
            // Zero or negative sizes return null.
            return null
        }
        // Only WriterException is caught here; any other exception reaches the caller.
        try {
            /** 1.设置二维码相关配置 */
            val hints = Hashtable<EncodeHintType, String?>()
            // 字符转码格式设置
            if (!TextUtils.isEmpty(characterSet)) {
                // An empty hint value is left out, so ZXing applies its own default for that hint.
                hints[EncodeHintType.CHARACTER_SET] = characterSet
            }
            // 容错级别设置
            if (!TextUtils.isEmpty(errorCorrection)) {
                hints[EncodeHintType.ERROR_CORRECTION] = errorCorrection
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hints[EncodeHintType.MARGIN] = margin
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            val bitMatrix = QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                width,
                height,
                hints
            )

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    //位为1是黑色色块，为0是白色色块
                    // A set bit is a dark module and gets colorBlack; a clear bit gets colorWhite.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = colorBlack
                    } else {
                        pixels[y * width + x] = colorWhite
                    }
                }
            }
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                // Stride equals width because the pixels array holds the rows back to back.
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

}
