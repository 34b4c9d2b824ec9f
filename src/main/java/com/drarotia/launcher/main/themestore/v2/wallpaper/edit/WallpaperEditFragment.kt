/*
 * Lets the user frame a store wallpaper's image in a uCrop view and save the crop. The wallpaper
 * comes from the fragment arguments, and its image URL is passed as both the source and the output
 * URI. Once the layout is measured, the crop frame is set to the root view's aspect ratio. Apply
 * crops to JPEG through a coroutine that waits on uCrop's callback, then sets the activity result
 * and finishes. Cancel, a missing wallpaper and any processing error also finish the activity, and
 * every button ignores clicks within 500 ms of the last.
 */
package com.drarotia.launcher.main.themestore.v2.wallpaper.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.SuperFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperEditBinding
import com.drarotia.launcher.main.widgets.ProgressDialogWrapper
import com.yalantis.ucrop.callback.BitmapCropCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WallpaperEditFragment : SuperFragment() {

    companion object {

    }

    /**
     * Inflated with the fragment's own layoutInflater on first access, so the same view tree is
     * returned on every call to onCreateView.
     */
    private val binding by lazy {
        LayoutFragmentWallpaperEditBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and above use the typed getSerializable overload. Older versions fall back to the
        // untyped call with a nullable cast.
        val wallpaper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("wallpaper", WallpaperStoreOuterClass.WallpaperV3::class.java)
        } else {
            arguments?.getSerializable("wallpaper") as WallpaperStoreOuterClass.WallpaperV3?
        }
        // Without a wallpaper the activity finishes, and the let block below is skipped, so no
        // image or listeners are set up.
        wallpaper ?: run {
            requireActivity().finish()
        }

        wallpaper?.let {
            // Gesture rotation is turned off, so rotation only happens through the rotate buttons.
            binding.img.cropImageView.isRotateEnabled = false
            // Match the crop frame to the aspect ratio of the screen area once it is laid out
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    // For example, a 1080×2220 root gives a ratio of about 0.486. The listener
                    // removes itself after the first pass, so later layouts keep this ratio.
                    binding.img.overlayView.setTargetAspectRatio(binding.root.width * 1.0f / binding.root.height)
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            binding.img.cropImageView.setImageUri(Uri.parse(it.image.url), Uri.parse(it.image.url))

            binding.applyButton.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                val progress = ProgressDialogWrapper(requireContext())
                progress.updateMessage(getString(R.string.image_processing))
                progress.show()
                // Any throwable in this block, including a crop failure resumed below, reaches
                // this handler. It shows the failure toast, dismisses the dialog and finishes the
                // activity.
                lifecycleScope.launch(CoroutineExceptionHandler { coroutineContext, throwable ->
                    ToastUtils.showLong(getString(R.string.image_processing_failed))
                    progress.dismiss()
                    requireActivity().finish()
                }) {
                    delay(100)
                    // Suspends until uCrop reports back. Success resumes with the saved Uri, which
                    // is not used here. Failure resumes with the exception, which reaches the
                    // handler above.
                    suspendCoroutine {
                        binding.img.cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, object :
                            BitmapCropCallback {
                            override fun onBitmapCropped(
                                resultUri: Uri,
                                imageWidth: Int,
                                imageHeight: Int,
                                offsetX: Int,
                                offsetY: Int
                            ) {
                                it.resume(resultUri)
                            }

                            override fun onCropFailure(t: Throwable) {
                                it.resumeWithException(t)
                            }
                        })
                    }

                    delay(50)
                    progress.dismiss()
                    // The result carries a success flag and an operation_code set to the current
                    // time in milliseconds as a string.
                    requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                        putExtras(Bundle().apply {
                            putBoolean("cropped_success", true)
                            putString(
                                "operation_code",
                                "${System.currentTimeMillis()}"
                            )
                        })
                    })

                    ToastUtils.showLong(getString(R.string.image_processing_success))
                    delay(100)
                    requireActivity().finish()
                }
            }

            // Every view referenced by the group gets the same handler. Each click rotates by -90
            // degrees from the current angle, so four clicks bring the image back to its start.
            binding.rotateGroup.referencedIds.forEach { id ->
                binding.rotateGroup.rootView.findViewById<View>(id).setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    binding.img.cropImageView.postRotate(-90f)
                }
            }

            // Finishes without calling setResult.
            binding.cancelButton.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                requireActivity().finish()
            }
        }


    }
}
