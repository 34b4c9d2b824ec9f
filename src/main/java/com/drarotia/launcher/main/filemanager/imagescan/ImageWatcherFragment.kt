/*
 * Shows one local image or video full screen in a dialog and lets the user apply it as the
 * launcher wallpaper. initViews reads the arguments into a load mode and a file type, registers a
 * mount receiver for local files, and picks the image view or the video container. onStart then
 * builds the candidate file list, finds the opened file in it, and passes its path to the bitmap
 * decoder or the video manager. The chosen path lands in filePath, which checkDelete reads each
 * time the observed current wallpaper emits, to decide whether the set-wallpaper bar may show.
 * onStop releases the media and onDestroy unregisters the receiver, so onStart reloads the media
 * on every restart.
 */
package com.drarotia.launcher.main.filemanager.imagescan

import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutImageBrowserDownFloatFrameBinding
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.log.WallpaperActionLogger
import com.drarotia.launcher.main.filemanager.FileManagerListAct
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil
import com.drarotia.launcher.main.filemanager.imagescan.file.MyFile
import com.drarotia.launcher.main.filemanager.receiver.SDReceiver
import com.drarotia.launcher.main.filemanager.util.Util
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.widgets.ProgressDialogWrapper
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcher.service.wallpaper.WallpaperImageManager
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.WallpaperVideoManager
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import java.io.File
import java.util.LinkedList
import java.util.Locale
import kotlin.math.abs

/**
 * Also receives mount changes from SDReceiver. Per-item state lives in fields, so onStart can
 * rebuild the view after each stop.
 */
class ImageWatcherFragment : BaseDialogFragment(), SDReceiver.MountListener {
    /**
     * 2 means video; any other value is treated as an image throughout.
     */
    private var mFileType: Int = 1
    private var mountPath: String? = null
    /**
     * 0 lists the parent directory of currentFile, 1 takes the list prepared by
     * FileManagerListAct, and 2 shows the url argument directly.
     */
    private var loadMode = 0
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    var mImageViewPost: ImageView? = null
    private var wallpagerContainer: WallpagerContainerView? = null
    private var currentFile: MyFile? = null
    /**
     * Assigned and read only in mode 2.
     */
    private lateinit var url: String

    private var files: Array<MyFile>? = null
    private var filePath: String? = null
    private var fileList: ArrayList<File>? = null
    /**
     * -1 means not yet resolved. Once set, it survives onStop, so a restart reuses the same
     * position.
     */
    private var itemIndex = -1
    private var displayWidth = 0
    private var displayHeight = 0
    private var sdReceiver: SDReceiver? = null
    /**
     * Holds decoded bitmaps so loadBitmap can recycle the older ones.
     */
    private var recycleQueue: LinkedList<Bitmap>? = null

    private var binding: LayoutImageBrowserDownFloatFrameBinding? = null

    override fun getLayoutId(): Int = R.layout.layout_image_browser_down_float_frame

    /**
     * A non-null "url" argument wins and forces mode 2. Otherwise "scan_file_way" decides,
     * defaulting to 0. A failure while reading the file arguments is printed and leaves the values
     * read so far.
     */
    override fun initViews() {
        binding = LayoutImageBrowserDownFloatFrameBinding.bind(rootView)
        val context = requireContext()
        displayWidth = context.resources.displayMetrics.widthPixels
        displayHeight = context.resources.displayMetrics.heightPixels

        val bundle = arguments
        if (bundle != null) {
            val mediaUrl = bundle.getString("url")
            LogUtils.d("media url___$mediaUrl")
            if (mediaUrl != null) {
                url = mediaUrl
                loadMode = 2
                mFileType = bundle.getInt("file_type", 1)
            } else {
                try {
                    mFileType = bundle.getInt("file_type", 1)
                    currentFile = bundle.getParcelable("my_file")
                    mountPath = bundle.getString("mount_path")
                    loadMode = bundle.getInt("scan_file_way", 0)
                    if (loadMode == 1) {
                        // Copies the shared list as it is now. A null shared list throws into the
                        // catch below, which leaves files null.
                        files = FileManagerListAct.imageFileList!!.toTypedArray()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            loadMode = 0
        }

        // Mount tracking and bitmap recycling matter only for local files, so mode 2 skips both;
        // onDestroy checks sdReceiver for null for this reason.
        if (loadMode != 2) {
            screenWidth = ScreenUtils.getScreenWidth()
            screenHeight = ScreenUtils.getScreenHeight()
            sdReceiver = SDReceiver().also {
                ContextCompat.registerReceiver(
                    requireContext(),
                    it,
                    IntentFilter().apply {
                        addAction("com.calvatix.market.filemanager.mount")
                        addAction("com.calvatix.market.filemanager.unmount")
                    },
                    ContextCompat.RECEIVER_EXPORTED
                )
                it.mountListener = this
            }
            recycleQueue = LinkedList()
        }
        val viewBinding = binding!!
        // The container is switched to the matching manager first. The image cast below relies on
        // an image manager being installed whenever mFileType is not 2.
        viewBinding.media.switchWallpaper(mFileType, false)
        LogUtils.d("mFileType___$mFileType")
        if (mFileType == 2) {
            wallpagerContainer = viewBinding.media
        } else {
            mImageViewPost = (viewBinding.media.wallpaperManager as WallpaperImageManager).imageView
        }
        // Re-evaluates the action bar each time the service's current wallpaper emits.
        WallpaperService.instance.currentWallpaper.observe(viewLifecycleOwner) {
            checkDelete()
        }
        if (mFileType == 2) {
            viewBinding.setWallpaperView.binding.imageOnlyView.visibility = View.GONE
        }
    }

    /**
     * Decides whether the set-wallpaper action is offered for filePath, and wires its handlers.
     * rootView.isEnabled doubles as the flag that lets the bottom bar auto-hide. A missing path, a
     * zero or negative length, or a file at or above the size limit leaves the action off.
     */
    private fun checkDelete() {
        val viewBinding = binding
        if (viewBinding != null) {
            viewBinding.setWallpaperView.let {
                viewBinding.toolbar.setTitle(getString(if (mFileType == 2) R.string.preview_video else R.string.preview_image))
                val imagePath = filePath
                if (imagePath == null) {
                    rootView.isEnabled = false
                    return
                }
                val current = WallpaperService.instance.currentWallpaper.value
                // Derives a local id from the path: a hash of 12345 gives "-12345".
                // abs(Int.MIN_VALUE) stays negative and its negation overflows back to itself, so
                // only a zero hash yields a non-negative id.
                val localId = (-abs(imagePath.hashCode())).toString()
                val size = FileUtils.getFileLength(imagePath)
                if (size <= 0) {
                    setActionEnabled(false)
                    return
                }
                if (mFileType == 2) {
                    // 50 * 1048576 = 52,428,800 bytes. A video of exactly that size is already
                    // refused, because the test is >=.
                    if (size >= 50 * 1048576) {
                        setActionEnabled(false)
                        return
                    }
                } else {
                    // Images are capped at 10,485,760 bytes by the same rule.
                    if (size >= 10 * 1048576) {
                        setActionEnabled(false)
                        return
                    }
                }

                setActionEnabled(true)
                // Tapping the preview brings the bar back and schedules another hide. The 500 ms
                // throttle drops rapid repeat taps.
                rootView.setOnClickListener {
                    if (isThrottled(500)) return@setOnClickListener
                    binding!!.setWallpaperBottom.visible()
                    hideActionLayer()
                }
                // Auto-hides the bar after ten seconds, unless something has disabled rootView by
                // then.
                rootView.postDelayed({ hideAction() }, 10_000)
                viewBinding.setWallpaperBottom.setOnTouchListener(wallpaperSetTouchEventLi)

                it.setCustomColorEnable(true)
                // The handler captures imagePath and localId from this pass, so a later
                // checkDelete call with a new path installs a fresh handler.
                it.setWallpaperButtonClick { _, isDarkMode, displayMode ->
                    val process = ProgressDialogWrapper(requireContext())
                    process.updateMessage(getString(R.string.wallpaper_select_process))
                    process.show()
                    val fileUrl = Uri.fromFile(File(imagePath)).toString()
                    // The same file URI serves as both the full image and the thumbnail. Dark mode
                    // and display mode come from the button callback.
                    WallpaperService.instance.select(requireContext(), WallpaperStoreOuterClass.WallpaperStoreDetail.newBuilder().apply {
                        this.id = localId
                        this.image = WallpaperStoreOuterClass.WallpaperStoreImage.newBuilder().apply {
                            this.url = fileUrl
                            this.urlThumnail = this.url
                        }.build()
                        this.darkMode = isDarkMode
                        this.displayMode = displayMode
                    }.build(), callback = { isSuccess ->
                        process.dismiss()
                        WallpaperActionLogger.write(localId, mFileType == 2, if (isSuccess) "success" else "failed", fileUrl)
                        if (isSuccess) {
                            ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.wallpaper_select_success))
                            viewBinding.setWallpaperBottom.gone()
                            rootView.isEnabled = false
                            // Applying a single wallpaper turns an active video loop off, both in
                            // preferences and through Utils.
                            if (WallpaperService.instance.loopVideoActive) {
                                SPUtils.getInstance().put("key_switch_loop", false)
                                Utils.setLoopSwitch(false)
                                SPUtils.getInstance().put("key_loop_type", 0)
                            }
                            // Announces the new wallpaper app-wide. The entity repeats fileUrl in
                            // every URL slot and records whether the current orientation is
                            // landscape.
                            App.instance.sendBroadcast(Intent("com.drarotia.launcher.APP_NEW_WALLPAPER").apply {
                                putExtra("com.drarotia.launcher.WALLPAPER_ENTITY", PluginWallpaper(
                                    localId,
                                    fileUrl,
                                    fileUrl,
                                    fileUrl,
                                    mFileType == 2,  //是否视频
                                    isDarkMode,
                                    displayMode.number,
                                    System.currentTimeMillis(),
                                    true,
                                    App.instance.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                                    fileUrl,
                                    fileUrl,
                                ))
                            })
                        } else {
                            ToastUtils.showLong(
                                AppLocaleManager.getTopContext().getString(R.string.wallpaper_select_fatal)
                            )
                        }
                    })
                }
            }
        }
    }

    /**
     * Schedules one more delayed hide. Earlier pending hides are not removed, so several may fire.
     */
    private fun hideActionLayer() {
        rootView.postDelayed({ hideAction() }, 10_000)
    }

    /**
     * Touching the bottom bar clears rootView.isEnabled, which turns every pending hideAction into
     * a no-op. Returning false leaves the touch to the bar's own views.
     */
    private val wallpaperSetTouchEventLi = View.OnTouchListener { _, _ ->
        rootView.isEnabled = false
        false
    }

    /**
     * Hides the bar only while rootView is still enabled.
     */
    private val hideAction: () -> Unit = {
        if (rootView.isEnabled) {
            binding!!.setWallpaperBottom.hide()
        }
    }

    /**
     * Resolves the file list and displays the current item. Every failure, including a list with
     * no matching entry, is printed and leaves the view empty.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        try {
            when (loadMode) {
                0 -> {
                    // Lists the parent directory, then narrows it to matching files. files is
                    // rebuilt from that list so it lines up index for index with fileList.
                    currentFile?.let {
                        files = MyFile(it.file?.parent).listFiles()
                    }
                    fileList = collectImageFiles()
                    files = Array(fileList!!.size) { ii ->
                        MyFile(fileList!![ii].path)
                    }
                    if (itemIndex == -1) {
                        findCurrentIndex()
                    }
                    // With an empty list or no match, itemIndex is still -1, and this lookup
                    // throws into the catch below.
                    val itemPath = fileList!![itemIndex].absolutePath
                    if (mFileType == 2) {
                        // Videos set filePath here; images get it inside loadBitmap.
                        filePath = itemPath
                        wallpagerContainer?.wallpaperManager?.let {
                            (it as WallpaperVideoManager).setMediaResource(itemPath, null)
                        }
                    } else {
                        loadBitmap(mImageViewPost, itemPath)
                    }
                }

                1 -> {
                    // Mode 1 filters the array copied in initViews instead of scanning a
                    // directory.
                    fileList = collectImageFiles()
                    LogUtils.d("image file path__$fileList")
                    if (itemIndex == -1) {
                        findCurrentIndex()
                    }
                    LogUtils.d("item index $itemIndex")
                    val itemPath = fileList!![itemIndex].absolutePath
                    LogUtils.d("item path $itemPath")
                    if (mFileType == 2) {
                        filePath = itemPath
                        wallpagerContainer?.wallpaperManager?.let {
                            (it as WallpaperVideoManager).setMediaResource(itemPath, null)
                        }
                    } else {
                        loadBitmap(mImageViewPost, itemPath)
                    }
                }

                // This mode never sets filePath, so checkDelete returns before wiring the set
                // button.
                2 -> {
                    if (mFileType != 2) {
                        mImageViewPost!!.load(url, 0, null, null)
                    } else {
                        wallpagerContainer?.wallpaperManager?.let {
                            (it as WallpaperVideoManager).setMediaResource(url, null)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases the player, or drops the image from the view while the dialog is hidden. The bitmap
     * itself stays in recycleQueue.
     */
    override fun onStop() {
        super.onStop()
        try {
            if (mFileType == 2) {
                wallpagerContainer?.wallpaperManager?.let {
                    (it as WallpaperVideoManager).release()
                }
            } else {
                mImageViewPost?.setImageDrawable(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // The receiver exists only outside mode 2, so this call is limited to the case where it
        // was registered.
        if (context != null && sdReceiver != null) {
            context?.unregisterReceiver(sdReceiver)
        }
        super.onDestroy()
    }


    override fun onMountChanged() {
        try {
            // Close the viewer when the watched mount path is no longer the default storage point
            if (mountPath != null && !mountPath!!.endsWith(
                    Util.DEFAULT_POTINT
                )
            ) {
                activity?.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Matches currentFile's path against fileList. A single-entry list is taken as index 0 without
     * any comparison. Otherwise the last matching entry wins; with no match or an empty list,
     * itemIndex stays -1. currentFile must be non-null when the list has two or more entries.
     */
    private fun findCurrentIndex() {
        for (i in fileList!!.indices) {
            if (fileList!!.size == 1) {
                itemIndex = 0
            } else {
                val filePath = currentFile!!.file?.path ?: ""
                if (filePath == fileList!![i].absolutePath) {
                    itemIndex = i
                }
            }
        }
    }

    /**
     * Filters files by type: videos through FileTypeUtil on the lowercased path, images by one of
     * six extensions. Returns an empty list, before touching files, when currentFile is missing or
     * its length is zero or less.
     */
    private fun collectImageFiles(): ArrayList<File> {
        val imageFileList = ArrayList<File>()
        if (currentFile == null || (currentFile!!.file?.length() ?: 0L) <= 0L) return imageFileList
        for (file in files!!) {
            val filePath = file.file?.path ?: ""
            if (mFileType == 2) {
                var isVideo = false
                try {
                    val suffix = filePath.lowercase(Locale.getDefault())
                    isVideo = FileTypeUtil.isVideoFile(suffix)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isVideo) {
                    // Entries whose underlying file is null are skipped.
                    file.file?.let { imageFileList.add(it) }
                }
            } else {
                var isImage = false
                try {
                    val suffix = filePath.lowercase(Locale.getDefault())
                    isImage = suffix.endsWith(".jpg") || suffix.endsWith(".gif") || suffix.endsWith(".png")
                            || suffix.endsWith(".jpeg") || suffix.endsWith(".bmp") || suffix.endsWith(".webp")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isImage) {
                    file.file?.let { imageFileList.add(it) }
                }
            }
        }
        return imageFileList
    }

    /**
     * Decodes filePath at a reduced size into imageView and records the path for checkDelete.
     * Bounds are read first. Then a power-of-two sample size is picked so that neither side stays
     * at twice the display size or more.
     */
    private fun loadBitmap(imageView: ImageView?, filePath: String) {
        this.filePath = filePath
        var bitmap: Bitmap? = null
        val bmOptions = BitmapFactory.Options()
        var scaleFactor = 1
        try {
            bmOptions.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, bmOptions)
            // photoW holds the height and photoH the width. Each is compared with the matching
            // display side below.
            var photoW = bmOptions.outHeight
            var photoH = bmOptions.outWidth
            // For example, a 4000x3000 image on a 1080x2340 display: 4000/1080 = 3, so the scale
            // becomes 2 and the sides 2000x1500. Then 2000/1080 = 1 and 1500/2340 = 0, so the loop
            // stops with inSampleSize 2.
            while (photoH / displayWidth >= 2 || photoW / displayHeight >= 2) {
                scaleFactor *= 2
                photoH /= 2
                photoW /= 2
            }
            // Retry with a larger sample size while decoding runs out of memory
            while (true) {
                // Only an Error, such as running out of memory, doubles the sample size and
                // retries. An Exception or a null result ends the loop with bitmap still null.
                var oom = false
                bmOptions.inJustDecodeBounds = false
                bmOptions.inSampleSize = scaleFactor
                try {
                    bitmap = BitmapFactory.decodeFile(filePath, bmOptions)
                } catch (error: Error) {
                    System.gc()
                    oom = true
                } catch (e: Exception) {
                }
                if (oom && bitmap == null) {
                    scaleFactor *= 2
                } else {
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (bitmap != null) {
            if (bitmap.width > this.screenWidth || bitmap.height > this.screenHeight) {
                if (scaleFactor > 1) {
                    imageView!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
                } else {
                    imageView!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            } else {
                imageView!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }
        // The bitmap is also stored as the view's tag. A null bitmap clears the view instead.
        if (bitmap != null) {
            imageView!!.setTag(bitmap)
            imageView.setImageBitmap(bitmap)
            recycleQueue!!.offer(bitmap)
        } else {
            imageView!!.setImageDrawable(null)
        }
        // The queue keeps at most two bitmaps. On a third load, the offer raises the size to 3, so
        // the first bitmap is polled and recycled. The one just shown is never the one removed.
        if (recycleQueue!!.size >= 3) {
            val menupMap = recycleQueue!!.poll()
            menupMap?.recycle()
        }
    }

    /**
     * Turning the action on also re-enables the auto-hide check through rootView.isEnabled.
     * Turning it off removes the bar from the layout.
     */
    private fun setActionEnabled(value: Boolean) {
        rootView.isEnabled = value
        if (value) {
            binding?.setWallpaperBottom?.visible()
        } else {
            binding?.setWallpaperBottom?.gone()
        }
    }
    companion object {
        const val placeholderValue = 0
    }

}
