/*
 * Caches the agreements list in a protobuf DataStore and refreshes it from the server.
 * getAllAgreements reads the cache through safeRead. A non-empty cached list is returned at once
 * while fetchFromNetworkAndUpdateCache runs on CommonScope; otherwise the network result is
 * awaited. Each successful fetch replaces the stored message through updateSafely. Read, write and
 * network exceptions are printed and become null or a skipped write instead of propagating.
 */
package com.drarotia.launcher.agreements

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.sf.base.AgreementOuterClass
import com.drarotia.launcher.App
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.base.tools.CommonScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull

val Context.agreementDataStore: DataStore<AgreementOuterClass.GetAgreementsListResponse> by dataStore(
    "agreement.pb",
    GetAgreementsListResponseSerializer
)

suspend fun fetchFromNetworkAndUpdateCache(): List<AgreementOuterClass.Agreement>? {
    try {
        val service = ApiClient.createService(AgreementsService::class.java)
        val response = service.fetchAgreements()
        // A null result means no usable data, so the cache is left untouched and the caller gets
        // null.
        val ret = response()
        if (ret != null) {
            App.getInstance().agreementDataStore.updateSafely {
                // Clearing before mergeFrom makes the cache equal the new response, since
                // mergeFrom alone would append to repeated fields such as the agreements list.
                it.toBuilder().clear().mergeFrom(ret).build()
            }
            return ret.agreementsList
        } else return null
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

suspend fun DataStore<AgreementOuterClass.GetAgreementsListResponse>.safeRead(): AgreementOuterClass.GetAgreementsListResponse? {
    return try {
        data.firstOrNull()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

suspend fun DataStore<AgreementOuterClass.GetAgreementsListResponse>.updateSafely(
    transform: (t: AgreementOuterClass.GetAgreementsListResponse) -> AgreementOuterClass.GetAgreementsListResponse
) {
    try {
        updateData(transform)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// Returns the cached agreements and refreshes them in the background; fetches from the network when the cache is empty.
suspend fun getAllAgreements(): List<AgreementOuterClass.Agreement> {
    App.getInstance().agreementDataStore.safeRead()?.agreementsList?.also { c ->
        if (c.isNotEmpty()) {
            // The refresh result is discarded here and only updates the cache for later calls.
            CommonScope.scope.launch {
                fetchFromNetworkAndUpdateCache()
            }
            return c
        }
    }
    // An empty cache and a failed read both end here, and a null fetch becomes an empty list.
    return fetchFromNetworkAndUpdateCache() ?: emptyList()
}
