// Stand-in for the app's own file hosts: the small placeholder files that the local server hands
// out for every download URL in its catalogue (theme packages, wallpapers, images, apks, audio).
// Each file's bytes follow from its name alone, so the md5 the server announces matches the download.
package com.drarotia.launcher.stubserver

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.Base64
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object Files {
    // A 1x1 opaque grey PNG.
    private val PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IQAAAAAElFTkSuQmCC")

    // Half a minute of silent MPEG-1 Layer III frames (32 kbit/s, 44.1 kHz): a stream that a player can play.
    private val MP3 = ByteArray(104 * 1200).also { b -> for (i in b.indices step 104) byteArrayOf(-1, -5, 16, 100).copyInto(b, i) }

    fun bytes(name: String): ByteArray = when (name.substringAfterLast('.').lowercase()) {
        "png", "jpg", "jpeg", "webp" -> PNG
        "zip" -> zip(name)
        "mp3" -> MP3
        else -> "placeholder file $name\n".toByteArray()
    }

    fun mime(path: String): String = when (path.substringAfterLast('.').lowercase()) {
        "png", "jpg", "jpeg", "webp" -> "image/png"
        "zip" -> "application/zip"
        "apk" -> "application/vnd.android.package-archive"
        "mp3" -> "audio/mpeg"
        "mp4" -> "video/mp4"
        else -> "application/octet-stream"
    }

    fun md5(b: ByteArray): String = MessageDigest.getInstance("MD5").digest(b).joinToString("") { "%02x".format(it) }

    // A package with a manifest naming it, one preview image and the skin that names that image as the
    // theme's background, with fixed entry times so the bytes never change.
    private fun zip(name: String): ByteArray = ByteArrayOutputStream().also { bos ->
        ZipOutputStream(bos).use { z ->
            fun put(entry: String, data: ByteArray) { z.putNextEntry(ZipEntry(entry).apply { time = 0L }); z.write(data); z.closeEntry() }
            put("manifest.json", """{"name":"${name.substringAfterLast('/').removeSuffix(".zip")}","placeholder":true}""".toByteArray())
            put("preview.png", PNG)
            put("skin.json", """{"bg":"preview.png"}""".toByteArray())
        }
    }.toByteArray()
}
