/*
 * Decrypts DES/CBC/PKCS5Padding data with a fixed key and IV, and provides a string helper that
 * decodes SFBase64 input before decrypting.
 */
package com.drarotia.launcher.main.rubbish.utils.codestring

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

object DesCodeUtil {

    private val key by lazy { "CHANGEME" }

    private val iv by lazy { "12345678" }

    /**
     * Any failure is rethrown wrapped in a plain Exception, with the original as its cause.
     */
    @Throws(Exception::class)
    fun decrypt(data: ByteArray): ByteArray {
        try {
            // 创建一个DESKeySpec对象
            val desKey = DESKeySpec(key.toByteArray())
            // 创建一个密匙工厂
            val keyFactory = SecretKeyFactory.getInstance("DES")
            // 将DESKeySpec对象转换成SecretKey对象
            val securekey = keyFactory.generateSecret(desKey)
            // Cipher对象实际完成解密操作
            val cipher =
                Cipher.getInstance("DES/CBC/PKCS5Padding")
            val iv = IvParameterSpec(iv.toByteArray())
            cipher.init(
                Cipher.DECRYPT_MODE,
                securekey,
                iv
            )
            // 真正开始解密操作
            return cipher.doFinal(data)
        } catch (e: Exception) {
            throw Exception(e)
        }
    }
    
    /**
     * Returns an empty string if decoding or decryption throws, so callers cannot tell a failure
     * from an empty plaintext.
     */
    fun decryptString(code: String): String{
        try {
            val decrypt = DesCodeUtil.decrypt(SFBase64.decode(code))
            // Kotlin's String(ByteArray) reads the bytes as UTF-8.
            return String(decrypt)
        } catch (e: Exception) {
            return ""
        }
    }

}
