/*
 * Stores the agreements list response for DataStore as raw protobuf bytes, with the default
 * instance used when nothing is stored yet. Any parse failure is rethrown as CorruptionException,
 * which DataStore handles as a corrupted file instead of a generic error.
 */
package com.drarotia.launcher.agreements

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.sf.base.AgreementOuterClass
import java.io.InputStream
import java.io.OutputStream

internal object GetAgreementsListResponseSerializer : Serializer<AgreementOuterClass.GetAgreementsListResponse> {
    override val defaultValue: AgreementOuterClass.GetAgreementsListResponse
        get() = AgreementOuterClass.GetAgreementsListResponse.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): AgreementOuterClass.GetAgreementsListResponse {
        try {
            return AgreementOuterClass.GetAgreementsListResponse.parseFrom(input)
        } catch (exception: Exception) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * Writes the message without a length prefix, which matches parseFrom reading to the end of
     * the stream.
     */
    override suspend fun writeTo(
        t: AgreementOuterClass.GetAgreementsListResponse,
        output: OutputStream
    ) = t.writeTo(output)
}
