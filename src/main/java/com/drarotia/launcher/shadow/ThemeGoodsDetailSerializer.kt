/*
 * Lets Jetpack DataStore persist ThemeGoodsDetail protobuf messages: reads parse the stream,
 * turning parse failures into CorruptionException so DataStore can handle corrupt files, and
 * writes serialize straight to the output. When nothing is stored, a single prebuilt default with
 * trial duration -1 is used.
 */
package com.drarotia.launcher.shadow

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.sf.base.Theme.ThemeGoodsDetail
import java.io.InputStream
import java.io.OutputStream

object ThemeGoodsDetailSerializer : Serializer<ThemeGoodsDetail> {
    private val defaultDetail: ThemeGoodsDetail = ThemeGoodsDetail.newBuilder()
        .setTrialDuration(-1)
        .build()

    override val defaultValue: ThemeGoodsDetail
        get() = defaultDetail

    override suspend fun readFrom(input: InputStream): ThemeGoodsDetail {
        try {
            return ThemeGoodsDetail.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: ThemeGoodsDetail, output: OutputStream) = t.writeTo(output)
}
