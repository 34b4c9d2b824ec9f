/*
 * Shows a preload screen that fetches the player SDK config and downloads the native library
 * archive for the device ABI. It tracks progress, then registers the unpacked library path and
 * opens the home route. initViews asks the view model for the config, and each config emitted by
 * sdkConfig starts downloadSo. Progress from the view model's download flow updates the bar and
 * size label on the main thread, and reaching 100 checks the library and navigates. Failures go
 * through the view model's uiState, which loadingStatus renders and which hides the content group;
 * the refresh listener requests the config again.
 */
package com.drarotia.launcher.home

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sf.base.ShortPlay
import com.drarotia.launcher.PlayLetEntryFragment
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.paging.UIState
import com.drarotia.launcher.base.paging.toStateError
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.themes.playlet.R
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetPreloadBinding
import com.tencent.rtmp.TXLiveBase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * 预加载界面
 */
class PlayLetPreloadFragment : BaseFragment() {
    private val mBinding by lazy {
        LayoutFragmentPlayLetPreloadBinding.inflate(layoutInflater)
    }
    private val mViewModel by viewModels<PlayLetHomeViewModel>()

    /**
     * Read from the arguments in initViews, defaulting to 1, and forwarded unchanged to the home
     * route once loading succeeds.
     */
    private var targetPage = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = mBinding.root

    override fun initViews() {
        targetPage = arguments?.getInt("key_target_page", 1) ?: 1
        mBinding.tvBack.setOnClickListener {
            // Ignore repeated taps within 500 ms
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Every config emission launches a separate download coroutine, so each retry that yields
        // a new config starts another download.
        mViewModel.sdkConfig.observe(viewLifecycleOwner) { config ->
            downloadSo(config)
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.uiState.collectLatest { state ->
                    if (state is UIState.Error) {
                        mBinding.groupContent.gone()
                    }
                    mBinding.loadingStatus.render(state)
                }
            }
        }
        mBinding.loadingStatus.setOnRefreshListener {
            mViewModel.getTxSDKConfig(requireContext())
        }
        mViewModel.getTxSDKConfig(requireContext())
    }

    private fun downloadSo(config: ShortPlay.ShortVideoPlayerConfig) {
        lifecycleScope.launch {
            // Downloads unpack under a fixed versioned folder inside the app's internal files
            // directory.
            val filePath =
                "${requireActivity().filesDir.path}${File.separator}play_let${File.separator}android_12.5.0.17567${File.separator}"
            // Takes the first entry whose abi equals PlayLetEntryFragment.abiDirectory; if no
            // entry matches, the error state is set and no download starts.
            val so = config.soListList.firstOrNull { item ->
                item.abi == PlayLetEntryFragment.abiDirectory
            }
            if (so == null) {
                mViewModel.setError(toStateError(Throwable(getString(R.string.loading_failed_retry))))

                return@launch
            }
            val url = so.downloadUrl
            // The local file name is the URL's last path segment, or an empty string if the URL
            // has none.
            val decompressedFile = DecompressedFile(
                url,
                Uri.parse(url).lastPathSegment ?: "",
                so.md5,
                filePath,
            )
            var currentProgress = 0
            var totalSize = 0L
            mViewModel.downloadAndUnzipResource(decompressedFile)
                .collect { progress -> // 进度处理
                    withContext(Dispatchers.Main) {
                        // The bar is only written when the percentage changes, so repeated values
                        // cause no redraw.
                        if (currentProgress != progress.progress) {
                            currentProgress = progress.progress
                            mBinding.asbProgress.progress = currentProgress
                        }
                        // A totalSize of 0 marks the first emission: state goes idle, content is
                        // shown and the size label is set once. If an emission reports size 0,
                        // this block runs again on the next one.
                        if (totalSize == 0L) {
                            mViewModel.setIdle()
                            mBinding.groupContent.visible()
                            totalSize = progress.totalSize
                            mBinding.tvSize.text = getString(
                                R.string.total_size_format,
                                formatBytes(totalSize)
                            )
                        }
                        if (currentProgress == 100) {
                            // For example, with an ABI folder named arm64-v8a, this is the
                            // download folder followed by arm64-v8a and a separator.
                            val libraryPath = filePath + PlayLetEntryFragment.abiDirectory + File.separator
                            // The served SDK's setLibraryPath returns nothing, so validity is asked first.
                            val res = TXLiveBase.isLibraryPathValid(libraryPath).also { valid -> if (valid) TXLiveBase.setLibraryPath(libraryPath) }
                            if (res) {
                                requireActivity().navigationV2(
                                    "drarotia://launcher/play_let/home",
                                    Bundle().apply {
                                        putInt("key_target_page", targetPage)
                                    }
                                )
                                // Finishing the activity keeps the user from returning to this
                                // preload screen with back.
                                requireActivity().finish()
                            } else {
                                mViewModel.setError(toStateError(Throwable(getString(R.string.initialization_failed_retry))))
                            }
                        }
                    }
                }

        }
    }

    /**
     * Divides by 1024 until the value drops below 1024, then prints it with one decimal and the
     * unit reached; 1536 gives 1.5KB and 5242880 gives 5.0MB.
     */
    private fun formatBytes(bytes: Long): String {
        val units = listOf("B", "KB", "MB", "GB", "TB")
        var size = bytes.toDouble()

        for (unit in units) {
            if (size < 1024) {
                return String.format("%.1f$unit", size)
            }
            size /= 1024
        }

        return String.format("%.1fTB", size)
    }
}
