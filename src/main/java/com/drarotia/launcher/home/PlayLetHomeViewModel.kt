/*
 * Fetches the player configuration, saves it into a DataStore and publishes it through sdkConfig.
 * It also exposes a progress flow that downloads and unzips library archives through a lazily
 * created downloader. Request failures and download exceptions both end in the base view model's
 * error state, and a failed download first asks the downloader to roll back.
 */
package com.drarotia.launcher.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sf.base.ShortPlay
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.ex.onFailed
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.base.paging.networkResponseErrorToStateError
import com.drarotia.launcher.base.paging.toStateError
import com.drarotia.launcher.repository.PlayLetRepository
import com.drarotia.launcher.tools.TXSDKInfoSerializer
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class PlayLetHomeViewModel: BaseViewModel() {

    val repository = PlayLetRepository()
    /**
     * Built on first use, so a view model that never downloads never creates it; the same instance
     * serves the download and its rollback.
     */
    private val downloader by lazy {
        TxSoDownloader()
    }

    val sdkConfig = MutableLiveData<ShortPlay.ShortVideoPlayerConfig>()

    fun getTxSDKConfig(context: Context) {
        viewModelScope.launch {
            val networkResponse = repository.service.getPlayerConfig()
            networkResponse.onFailed {
                setError(networkResponseErrorToStateError(this))
            }
            // The DataStore and LiveData are touched only when invoking the response yields a
            // non-null body.
            networkResponse()?.let { body ->
                // Persist the fetched config merged into the stored one before publishing it
                with(TXSDKInfoSerializer) {
                    context.txSdkInfoDataStore.updateData { current ->
                        current.toBuilder().mergeFrom(body).build()
                    }
                }
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here; observers see the config only after updateData has finished.
                sdkConfig.value = body
            }
        }
    }

    /**
     * Downloads and unzips the player SDK's libraries; a failure rolls the files back and sets the
     * error state.
     */
    fun downloadAndUnzipResource(decompressedFile: DecompressedFile): Flow<CombinedProgress> =
        downloader.downloadAndUnzipFilesTransactional(listOf(decompressedFile))
            .catch { downloadAndUnzipResourceError(it) }
            .onCompletion { downloadAndUnzipResourceComplete(it) }

    private suspend fun downloadAndUnzipResourceError(e: Throwable) {
        SentryLogcatAdapter.e("AAA", "prepareResource error ", e)
        downloader.rollback()
        setError(toStateError(e))
    }

    private suspend fun downloadAndUnzipResourceComplete(e: Throwable?) {

    }

}
