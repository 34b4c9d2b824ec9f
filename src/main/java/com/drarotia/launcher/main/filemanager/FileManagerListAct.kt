/*
 * Lists the files of one category (APK, image, music, video, or a folder browser over all files)
 * under a mount path and lets the user select items and delete, copy, cut and paste them. Scans go
 * through FileCategoryHelper and report back in onFileListLoaded, which builds a fresh
 * MediaListAdapter, image loader and shared thread pool on every load. The selection and the
 * pending operation live in the shared FileOperationUtils object, and the panel buttons, EventBus
 * subscribers and onResume redraw the bottom bar from that state. In folder mode currentPath
 * tracks the open directory, and back presses climb to its parent until the mount path is reached.
 * A paste launches each copy or move as an IO coroutine and rescans only after all of them have
 * joined.
 */
package com.drarotia.launcher.main.filemanager

import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventAddFileOperationToList
import com.drarotia.launcher.base.EventFileOperation
import com.drarotia.launcher.base.EventSetFileOperationType
import com.drarotia.launcher.base.EventShowFileOperationLy
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutPageFileManagerListBinding
import com.drarotia.launcher.main.filemanager.adapter.MediaListAdapter
import com.drarotia.launcher.main.filemanager.bean.FileOperationBean
import com.drarotia.launcher.main.filemanager.bean.FileStackBean
import com.drarotia.launcher.main.filemanager.cache.LruBitmapCache
import com.drarotia.launcher.main.filemanager.file.BaseFile
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper.FileCategory
import com.drarotia.launcher.main.filemanager.helper.search.SearchAllFile
import com.drarotia.launcher.main.filemanager.helper.search.SearchApk
import com.drarotia.launcher.main.filemanager.helper.search.SearchImage
import com.drarotia.launcher.main.filemanager.helper.search.SearchMusic
import com.drarotia.launcher.main.filemanager.helper.search.SearchVideo
import com.drarotia.launcher.main.filemanager.imagescan.file.MyFile
import com.drarotia.launcher.main.filemanager.loader.FileBrowserPool
import com.drarotia.launcher.main.filemanager.loader.ImageManager
import com.drarotia.launcher.main.filemanager.loader.util.LoaderSettings
import com.drarotia.launcher.main.filemanager.mode.ImageTagFactory
import com.drarotia.launcher.main.filemanager.receiver.SDReceiver
import com.drarotia.launcher.main.filemanager.util.FileOperationUtils
import com.drarotia.launcher.main.filemanager.util.PermissionUtils
import com.drarotia.launcher.main.filemanager.util.Util
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.cache.FileConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.util.Stack
import java.util.concurrent.Executors

/**
 * A fragment that receives scan results through OnFileListCallBack and storage changes through
 * MountListener, so scans and mount events both land back in this class.
 */
class FileManagerListAct : BaseFragment(), FileCategoryHelper.OnFileListCallBack,
    SDReceiver.MountListener {

    /**
     * The category read from the arguments. It picks the title, the searcher used by startScan and
     * what an item click does.
     */
    private var fileCategory: FileCategory? = null
    /**
     * The list most recently delivered to onFileListLoaded. It is shared with the adapter, so flag
     * changes made here show after notifyDataSetChanged.
     */
    var fileList: ArrayList<BaseFile>? = null
    private var categoryHelper: FileCategoryHelper? = null
    /**
     * Root of the scan. In folder mode, back navigation stops when currentPath equals this value.
     */
    private var mountPath: String? = null
    /**
     * The folder open in folder mode. Null means the mount root is shown, and copies and moves
     * then target mountPath.
     */
    var currentPath: String? = null
    var pendingPath: String? = null
    private var backTitle: String? = null
    /**
     * Holds the list's scrollY each time a result arrives with isBack set and isRoot unset.
     */
    val backStack = Stack<FileStackBean>()
    var searchAllFile: SearchAllFile? = null
    var mediaAdapter: MediaListAdapter? = null
    lateinit var binding: LayoutPageFileManagerListBinding
    private var backCallback: OnBackPressedCallback? = null
    /**
     * Set when the first permission request is refused, so that onResume asks once more and scans
     * if access is then granted.
     */
    var needsPermissionCheck = false
    /** The copies and moves launched since the last paste ended. */
    private val operationJobs = ArrayList<Job>()


    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Reads the arguments, builds the searchers, wires the toolbar, the back callback and every
     * operation button, then starts the permission request that leads to the first scan.
     */
    override fun initViews() {
        binding = LayoutPageFileManagerListBinding.bind(rootView)
        // The arguments bundle must be present; a missing one throws here before any view is set
        // up.
        val args = arguments!!
        fileCategory = args.getSerializable("file_category") as FileCategory?
        mountPath = args.getString("mount_point")
        backTitle = args.getString("com.calvatix.market.extra.back_text")
        args.getString("language")

        // The bulk-APK delete strip is shown only on the APK list.
        if (fileCategory == FileCategory.Apk) {
            binding.deleteApkLayout.visible()
        } else {
            binding.deleteApkLayout.gone()
        }

        // The APK searcher needs a PackageManager. SearchAllFile bundles all four searchers, so
        // startScan can pick one by category.
        val packageManager = context!!.packageManager
        val apkSearcher = SearchApk()
        apkSearcher.packageManager = packageManager
        val searchAllFile = SearchAllFile()
        searchAllFile.apkSearcher = apkSearcher
        searchAllFile.musicSearcher = SearchMusic()
        searchAllFile.imageSearcher = SearchImage()
        searchAllFile.videoSearcher = SearchVideo()
        this.searchAllFile = searchAllFile
        categoryHelper = FileCategoryHelper()
        binding.content.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // The toolbar back button runs the same callback as the system back key, so both share the
        // folder-climbing logic in onBackPressed.
        binding.toolbar.setClick {
            backCallback?.handleOnBackPressed()
        }

        fileCategory?.let {
            when (it) {
                FileCategory.Apk -> binding.toolbar.setTitle(resources.getString(R.string.utilities_item_file_apk))
                FileCategory.Image -> binding.toolbar.setTitle(getString(R.string.utilities_item_file_image))
                FileCategory.Music -> binding.toolbar.setTitle(getString(R.string.utilities_item_file_music))
                FileCategory.All -> {
                    binding.toolbar.setTitle(getString(R.string.utilities_item_file_local))
                    // In folder mode the list stays hidden until the first folder listing arrives.
                    binding.content.visibility = View.GONE
                }
                FileCategory.Video -> binding.toolbar.setTitle(getString(R.string.utilities_item_file_video))
                else -> {}
            }
        }

        binding.toolbar.setTitle(backTitle!!)
        // The callback is tied to this fragment's lifecycle and forwards to onBackPressed, which
        // disables it when the fragment should let the activity handle back.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed(this)
        }

        // If permission is granted the scan starts at once. Otherwise the flag defers the retry to
        // the next onResume.
        PermissionUtils.requestPermission(binding.root.context, true) {
            if (it == true) {
                startScan()
            } else {
                needsPermissionCheck = true
            }
        }

        // A long press on empty root space only redraws the panel while an operation is in
        // progress. It returns true, so the press is consumed.
        binding.root.setOnLongClickListener {
            if (FileOperationUtils.operating) {
                updateOperationPanel()
                if (binding.fileLy.visibility == View.VISIBLE) {
                    updateOperationBar()
                }
            }
            true
        }

        // Consumes long presses on the operation panel itself, so they do nothing.
        binding.fileLy.setOnLongClickListener {
            return@setOnLongClickListener true
        }

        //删除
        binding.deleteLy.setOnClickListener {
            // Deletion works on the shared pending list, and an empty selection is ignored.
            val pendingFiles = FileOperationUtils.pendingFiles
            if (pendingFiles.isEmpty()) {
                return@setOnClickListener
            }
            // If any selected path is in use, nothing is deleted at all. The check comes before
            // the loop so the deletion is all-or-nothing.
            if (pendingFiles.any { checkFileIsUse(it.fileOperationPath) }) {
                ToastUtils.showShort(requireContext().getString(R.string.file_in_use))
                return@setOnClickListener
            }
            // Deletes every selected path, then clears the operation state. Folder mode rescans
            // the open folder, so the user stays in place; other categories redo the full category
            // scan.
            pendingFiles.forEach { FileUtils.delete(it.fileOperationPath) }
            FileOperationUtils.reset()
            if (fileCategory == FileCategory.All && currentPath != null) {
                binding.process.visible()
                FileCategoryHelper.searchAll(currentPath, searchAllFile, false, false, this)
            } else {
                startScan()
            }
        }

        //复制
        binding.copyLy.setOnClickListener {
            // operationCount 1 marks a copy, and 2 (set by the cut button) marks a move. Paste
            // reads this value, and 0 leaves paste inactive.
            if (FileOperationUtils.pendingFiles.isNotEmpty()) {
                FileOperationUtils.operationCount = 1
                updatePasteButton()
            }
        }

        //剪切
        binding.shearLy.setOnClickListener {
            if (FileOperationUtils.pendingFiles.isNotEmpty()) {
                FileOperationUtils.operationCount = 2
                updatePasteButton()
            }
        }

        //粘贴
        binding.pasteLy.setOnClickListener {
            // Paste does nothing until copy or cut has been chosen. Otherwise it shows the loading
            // view, which the end of operationFile hides again.
            if (FileOperationUtils.operationCount != 0) {
                binding.loadingView.visible()
                operationFile(FileOperationUtils.pendingFiles)
            }
        }

        //删除已安装Apk
        binding.deleteInstalledApk.setOnClickListener {
            // Both APK bulk buttons run the same steps: they empty the pending list, set every
            // item pinned and unchecked, and redraw the bar.
            selectAllItems()
            updateOperationBar()
        }

        //删除全部Apk
        binding.deleteAllApk.setOnClickListener {
            selectAllItems()
            updateOperationBar()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_page_file_manager_list
    }

    /**
     * A path counts as in use only when it equals FileConfig.currentWallpaperDir and the stored
     * key_loop_type setting is 1. Delete and move refuse such paths.
     */
    private fun checkFileIsUse(path: String): Boolean {
        return path == FileConfig.currentWallpaperDir && SPUtils.getInstance().getInt("key_loop_type", 0) == 1
    }

    /**
     * Climbs one folder up while inside a folder below the mount path. Otherwise it disables its
     * own callback and hands back to the activity.
     */
    fun onBackPressed(callback: OnBackPressedCallback) {
        if (isResumed) {
            val mount = mountPath
            // With mount /storage/emulated/0 and currentPath /storage/emulated/0/DCIM/Camera, this
            // moves to /storage/emulated/0/DCIM and rescans. Once currentPath equals the mount, or
            // is null, the press falls through.
            if (mount != null && mount != currentPath && currentPath != null) {
                currentPath = File(currentPath!!).parent
                binding.content.visibility = View.GONE
                FileCategoryHelper.searchAll(currentPath, searchAllFile, false, true, this)
                return
            }
        }
        // Disabling first keeps activity.onBackPressed from dispatching to this same callback
        // again, so the press reaches the next handler or finishes the activity.
        callback.isEnabled = false
        activity?.onBackPressed()
    }

    /**
     * Clears the pinned and checked flags on every item and redraws, returning the list to normal
     * browsing.
     */
    fun restoreListData(list: ArrayList<BaseFile>) {
        for (file in list) {
            file.pinned = false
            file.checked = false
        }
        mediaAdapter?.notifyDataSetChanged()
    }

    /**
     * Runs on an item long press. During an operation it resets every item to pinned and unchecked
     * with an empty selection; otherwise it clears both flags on every item.
     */
    fun setFileSHowType() {
        if (FileOperationUtils.operating) {
            selectAllItems()
            return
        }
        fileList?.let {
            for (file in it) {
                file.pinned = false
                file.checked = false
            }
            mediaAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows the progress bar and scans the whole mount path with the category's searcher.
     * Categories not named here start no scan.
     */
    fun startScan() {
        binding.process.visible()
        when (fileCategory) {
            FileCategory.Apk -> FileCategoryHelper.searchByType(mountPath, searchAllFile!!.apkSearcher, this)
            FileCategory.Image -> FileCategoryHelper.searchByType(mountPath, searchAllFile!!.imageSearcher, this)
            FileCategory.Music -> FileCategoryHelper.searchByType(mountPath, searchAllFile!!.musicSearcher, this)
            // Folder mode lists the mount path's own entries through searchAll, not a single
            // searcher.
            FileCategory.All -> FileCategoryHelper.searchAll(mountPath, searchAllFile, true, false, this)
            FileCategory.Video -> FileCategoryHelper.searchByType(mountPath, searchAllFile!!.videoSearcher, this)
            else -> {}
        }
    }

    /**
     * Copies or moves one source into the current folder, named after baseFile.name. With
     * currentPath /sdcard/Download and name a.jpg, the target is /sdcard/Download/a.jpg. Each
     * launched job is recorded in operationJobs so operationFile can wait for it.
     */
    fun fileCopyOrMove(baseFile: BaseFile?, sourcePath: String, showToast: Boolean = false) {
        // At the mount root currentPath is null, so the mount path is the target folder.
        var currentDir = currentPath ?: mountPath
        // Nothing happens unless the source exists as a file or folder and a BaseFile is given.
        // The branch below is chosen by baseFile.path, not by sourcePath.
        if (sourcePath.isNotEmpty() && (FileUtils.isFile(sourcePath) || FileUtils.isDir(sourcePath)) && baseFile != null) {
            if (FileUtils.isDir(baseFile.path)) {
                // A folder's target directory is created first, so a failure can be reported
                // before any copy starts. Without showToast the failure is only logged.
                if (!FileUtils.createOrExistsDir("$currentDir/${baseFile.name}")) {
                    if (showToast) {
                        FileOperationUtils.reset()
                        binding.loadingView.gone()
                        ToastUtils.showShort(requireContext().getString(R.string.file_operation_failed))
                        return
                    }
                    LogUtils.d("文件操作失败")
                    return
                }
                val operationType = FileOperationUtils.operationCount
                if (operationType == 1) {
                    // The copy runs on the IO scope. With showToast it also resets the operation
                    // and shows the result on the main thread; operationFile passes false and
                    // reports once for the whole batch instead.
                    operationJobs += CommonScope.ioScope().launch {
                        val success = FileUtils.copy(sourcePath, "$currentDir/${baseFile.name}")
                        if (showToast) {
                            withContext(Dispatchers.Main) {
                                FileOperationUtils.reset()
                                binding.loadingView.gone()
                                ToastUtils.showShort(requireContext().getString(if (success) R.string.file_operation_completed else R.string.file_operation_failed))
                            }
                        }
                    }
                    return
                }
                if (operationType == 2) {
                    // A folder in use is not moved. With showToast false, as operationFile passes,
                    // it is skipped without any message.
                    if (!checkFileIsUse(sourcePath)) {
                        operationJobs += CommonScope.ioScope().launch {
                            val success = FileUtils.move(sourcePath, "$currentDir/${baseFile.name}")
                            if (showToast) {
                                withContext(Dispatchers.Main) {
                                    FileOperationUtils.reset()
                                    binding.loadingView.gone()
                                    ToastUtils.showShort(requireContext().getString(if (success) R.string.file_operation_completed else R.string.file_operation_failed))
                                }
                            }
                        }
                        return
                    }
                    if (showToast) {
                        FileOperationUtils.reset()
                        binding.loadingView.gone()
                        ToastUtils.showShort(requireContext().getString(R.string.file_in_use))
                        return
                    }
                }
            } else if (FileUtils.isFile(baseFile.path)) {
                // Same copy or move choice as for folders, except that no target directory is
                // created in advance.
                val operationType = FileOperationUtils.operationCount
                if (operationType == 1) {
                    operationJobs += CommonScope.ioScope().launch {
                        val success = FileUtils.copy(sourcePath, "$currentDir/${baseFile.name}")
                        if (showToast) {
                            withContext(Dispatchers.Main) {
                                FileOperationUtils.reset()
                                binding.loadingView.gone()
                                ToastUtils.showShort(requireContext().getString(if (success) R.string.file_operation_completed else R.string.file_operation_failed))
                            }
                        }
                    }
                    return
                }
                // Any operation type other than 1 or 2 counts as a failure for a single file.
                if (operationType != 2) {
                    if (showToast) {
                        FileOperationUtils.reset()
                        binding.loadingView.gone()
                        ToastUtils.showShort(requireContext().getString(R.string.file_operation_failed))
                        return
                    }
                    LogUtils.d("文件操作失败")
                    return
                }
                // An in-use file is left in place; a toast is shown only when showToast is set.
                if (!checkFileIsUse(sourcePath)) {
                    operationJobs += CommonScope.ioScope().launch {
                        val success = FileUtils.move(sourcePath, "$currentDir/${baseFile.name}")
                        if (showToast) {
                            withContext(Dispatchers.Main) {
                                FileOperationUtils.reset()
                                binding.loadingView.gone()
                                ToastUtils.showShort(requireContext().getString(if (success) R.string.file_operation_completed else R.string.file_operation_failed))
                            }
                        }
                    }
                    return
                }
                if (showToast) {
                    FileOperationUtils.reset()
                    binding.loadingView.gone()
                    ToastUtils.showShort(requireContext().getString(R.string.file_in_use))
                    return
                }
            } else {
                // A path that is neither file nor folder only hides the loading view and logs the
                // path.
                binding.loadingView.gone()
                LogUtils.d("fileCopyOrMove  baseFile 3  ${baseFile.path}")
            }
        }
    }

    /**
     * Opens the image watcher page for one path, passing the mount path and item type in the
     * bundle.
     */
    fun openImageWatcher(type: Int, path: String) {
        try {
            context?.let {
                val bundle = Bundle()
                bundle.putParcelable("my_file", MyFile(path))
                bundle.putString("mount_path", mountPath)
                bundle.putInt("file_type", type)
                // For image and video lists, the whole list is copied into the static
                // imageFileList and scan_file_way is 1. Other categories send 0 and no list.
                if (fileCategory == FileCategory.Image || fileCategory == FileCategory.Video) {
                    bundle.putInt("scan_file_way", 1)
                    val newFileList = ArrayList<MyFile>().apply {
                        fileList!!.forEach { file ->
                            add(MyFile(file.path))
                        }
                    }
                    imageFileList = newFileList
                } else {
                    bundle.putInt("scan_file_way", 0)
                }
                it.navigationV2("drarotia://launcher/image/watcher", bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Walks the pending files by index through recursion: position 0, 1, 2 for three files, then 3
     * reaches the end branch. The recursion depth equals the list size.
     */
    fun operationFile(
        pendingFiles: List<FileOperationBean>,
        position: Int = 0,
    ) {
        // The end of the list, or an empty list, resets the operation; once the copies and moves
        // it launched have ended, the panel is refreshed and the folder rescanned on the main thread.
        if (position >= pendingFiles.size) {
            FileOperationUtils.reset()
            // Takes a snapshot of the jobs and empties the field, so a later paste waits only for
            // its own jobs.
            val jobs = ArrayList(operationJobs).also { operationJobs.clear() }
            // The string is resolved before the coroutine starts, while the fragment is known to
            // be attached.
            val completed = requireContext().getString(R.string.file_operation_completed)
            CommonScope.defaultScope().launch(Dispatchers.Main) {
                // joinAll waits for every copy and move of this paste to end. Only then does it
                // redraw and rescan, so the new listing includes the pasted files.
                jobs.joinAll()
                binding.loadingView.gone()
                fileList?.let { restoreListData(it) }
                updateOperationPanel()
                ToastUtils.showShort(completed)
                if (fileCategory == FileCategory.All && currentPath != null) {
                    binding.process.visible()
                    FileCategoryHelper.searchAll(currentPath, searchAllFile, false, false, this@FileManagerListAct)
                } else {
                    startScan()
                }
            }
            return
        }
        runCatching {
            // Each step launches its job without a toast and moves straight to the next index; it
            // does not wait for the previous job to finish.
            val pendingFile = pendingFiles[position]
            fileCopyOrMove(
                pendingFile.mBaseFile,
                pendingFile.fileOperationPath,
                false
            )
            // The recursive call sits inside runCatching, so an exception from a step is caught
            // and ends the walk at that index.
            operationFile(pendingFiles, position + 1)
        }
    }

    /**
     * Redraws the delete, copy and cut buttons from the selection. An empty pending list uses the
     * _2 icons, the inactive background and transparent labels; otherwise it uses the _1 icons and
     * white labels.
     */
    fun updateOperationBar() {
        val pendingFiles = FileOperationUtils.pendingFiles
        binding.deleteLy.setBackgroundResource(if (pendingFiles.isEmpty()) R.drawable.sp_file_bg_c25d9d0_r20 else R.drawable.shape_rubbish_submit_bg)
        binding.imDelete.setBackgroundResource(if (pendingFiles.isEmpty()) R.drawable.ic_delete_2 else R.drawable.ic_delete_1)
        binding.copyLy.setBackgroundResource(if (pendingFiles.isEmpty()) R.drawable.sp_file_bg_c25d9d0_r20 else R.drawable.shape_rubbish_submit_bg)
        binding.imCopy.setBackgroundResource(if (pendingFiles.isEmpty()) R.drawable.ic_copy_2 else R.drawable.ic_copy_1)
        binding.shearLy.setBackgroundResource(if (pendingFiles.isEmpty()) R.drawable.sp_file_bg_c25d9d0_r20 else R.drawable.shape_rubbish_submit_bg)
        binding.imShear.setBackgroundResource(if (pendingFiles.isEmpty()) R.drawable.ic_shear_2 else R.drawable.ic_shear_1)
        context?.let { ctx ->
            if (pendingFiles.isEmpty()) {
                binding.tvDelete.setTextColor(ctx.resources.getColor(Colors.colorTransparent))
                binding.tvCopy.setTextColor(ctx.resources.getColor(Colors.colorTransparent))
                binding.tvShear.setTextColor(ctx.resources.getColor(Colors.colorTransparent))
            } else {
                binding.tvDelete.setTextColor(ctx.resources.getColor(Colors.colorWhite01))
                binding.tvCopy.setTextColor(ctx.resources.getColor(Colors.colorWhite01))
                binding.tvShear.setTextColor(ctx.resources.getColor(Colors.colorWhite01))
            }
            // The paste label follows operationCount, not the selection, so it stays lit after
            // copy or cut even if the list changes.
            binding.tvPaste.setTextColor(if (FileOperationUtils.operationCount == 0) ctx.resources.getColor(Colors.colorTransparent) else ctx.resources.getColor(
                Colors.colorWhite01))
        }
    }

    /**
     * Paste is shown as active once copy or cut has set operationCount to a non-zero value.
     */
    fun updatePasteButton() {
        binding.pasteLy.setBackgroundResource(if (FileOperationUtils.operationCount == 0) R.drawable.sp_file_bg_c25d9d0_r20 else R.drawable.shape_rubbish_submit_bg)
        binding.imPaste.setBackgroundResource(if (FileOperationUtils.operationCount == 0) R.drawable.ic_paste_2 else R.drawable.ic_paste_1)
        context?.let { ctx ->
            binding.tvPaste.setTextColor(if (FileOperationUtils.operationCount == 0) ctx.resources.getColor(Colors.colorTransparent) else ctx.resources.getColor(
                Colors.colorWhite01))
        }
    }

    /**
     * Shows the panel only while FileOperationUtils.operating is set, then redraws both the
     * selection buttons and paste.
     */
    fun updateOperationPanel() {
        binding.fileLy.visibility = if (FileOperationUtils.operating) View.VISIBLE else View.GONE
        updateOperationBar()
        updatePasteButton()
    }

    /**
     * Empties the shared selection and marks every item pinned and unchecked, then redraws.
     */
    fun selectAllItems() {
        FileOperationUtils.pendingFiles.clear()
        fileList?.forEach {
            it.pinned = true
            it.checked = false
        }
        mediaAdapter?.notifyDataSetChanged()
    }

    /**
     * Runs when storage is mounted or removed. It acts only when this list's mount path lies
     * outside Util.DEFAULT_POTINT.
     */
    override fun onMountChanged() {
        try {
            val mountPath = this.mountPath
            if (mountPath != null && !mountPath.startsWith(Util.DEFAULT_POTINT)) {
                currentPath = null
                // With currentPath cleared, onBackPressed finds no folder to climb and hands back
                // to the activity, leaving the list.
                backCallback?.handleOnBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Subscribers may be called on the posting thread, so each one moves its view work to the main
     * thread through a coroutine.
     */
    @Subscribe
    fun setFileOperationBg(event: EventAddFileOperationToList) {
        CommonScope.defaultScope().launch(Dispatchers.Main) {
            updateOperationBar()
        }
    }

    @Subscribe
    fun setFileOperationType(event: EventSetFileOperationType) {
        CommonScope.defaultScope().launch(Dispatchers.Main) {
            updatePasteButton()
        }
    }

    @Subscribe
    fun fileOperationShow(event: EventShowFileOperationLy) {
        CommonScope.defaultScope().launch(Dispatchers.Main) {
            updateOperationPanel()
        }
    }

    /**
     * Receives every scan result, both the first load and each folder change. It always builds a
     * new adapter rather than updating the old one.
     */
    override fun onFileListLoaded(
        fileList: ArrayList<BaseFile>,
        isRoot: Boolean,
        isBack: Boolean,
    ) {
        updateEmptyState(fileList)
        binding.process.gone()
        this.fileList = fileList

        // release the thread pool of the previous adapter
        mediaAdapter?.let { oldAdapter ->
            val pool = oldAdapter.browserPool
            // Shuts down the old adapter's executor and clears the global pool instance, so the
            // block below creates a new pool for the new adapter.
            if (pool != null) {
                val executor = pool.executor
                if (executor != null) {
                    executor.shutdownNow()
                    pool.executor = null
                }
                if (FileBrowserPool.instance != null) {
                    FileBrowserPool.instance = null
                }
                if (pool.handler != null) {
                    pool.handler = null
                }
                oldAdapter.browserPool = null
            }
        }

        // The image loader gets its own bitmap cache each time an adapter is built.
        val context = binding.content.context
        val adapter = MediaListAdapter()
        adapter.context = context
        adapter.files = fileList
        adapter.category = fileCategory
        val applicationContext = context.applicationContext
        val settings = LoaderSettings()
        settings.cache = LruBitmapCache(context)
        val cacheContext = context.applicationContext
        val cacheDir: File
        // With external storage mounted, the cache folder sits under
        // Android/data/<package>/cache/images and is created if it is missing. Otherwise the app's
        // internal cache folder is used.
        if (Environment.getExternalStorageState() == "mounted") {
            cacheDir = File(
                Environment.getExternalStorageDirectory(),
                "/Android/data/" + cacheContext.packageName + "/cache/images"
            )
            if (!cacheDir.isDirectory) {
                cacheDir.mkdirs()
            }
        } else {
            cacheDir = cacheContext.cacheDir
        }
        // A .nomedia file stops the media scanner from indexing cached thumbnails. A failure to
        // create it is ignored.
        try {
            File(cacheDir, ".nomedia").createNewFile()
        } catch (e: Exception) {
        }
        adapter.imageManager = ImageManager(applicationContext, settings)
        val tagFactory = ImageTagFactory()
        // Both tag values are 128 dp converted to pixels for the current screen density.
        tagFactory.tagCount = App.instance.dp2px(128)
        tagFactory.tagIndex = App.instance.dp2px(128)
        adapter.tagFactory = tagFactory
        mediaAdapter = adapter
        if (adapter.browserPool == null) {
            // Double-checked creation under the class lock, so at most one pool is created. It
            // gets a five-thread executor and a Handler bound to the calling thread's Looper.
            synchronized(FileBrowserPool::class.java) {
                if (FileBrowserPool.instance == null) {
                    val pool = FileBrowserPool()
                    pool.handler = null
                    FileBrowserPool.instance = pool
                    if (pool.executor == null) {
                        pool.executor = Executors.newFixedThreadPool(5)
                    }
                    if (pool.handler == null) {
                        pool.handler = Handler()
                    }
                }
            }
            adapter.browserPool = FileBrowserPool.instance
        }

        // A result that has isBack set and isRoot unset pushes the current scrollY onto backStack.
        if (isBack && !isRoot) {
            backStack.push(FileStackBean().apply {
                position = binding.content.scrollY
            })
        }
        binding.content.adapter = mediaAdapter
        // When returning to the root, the one-shot pre-draw listener removes itself and returns
        // false, which skips the first draw pass after the adapter swap.
        if (isBack && isRoot) {
            binding.content.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.content.viewTreeObserver.removeOnPreDrawListener(this)
                    return false
                }
            })
        }
        // In folder mode the title is the open folder's name below the mount root, and the passed
        // back title at the root itself.
        if (fileCategory == FileCategory.All) {
            if (mountPath != null && currentPath != null && mountPath != currentPath) {
                binding.toolbar.setTitle(File(currentPath!!).name)
            } else {
                binding.toolbar.setTitle(backTitle!!)
            }
        }

        // The listeners are properties created when the fragment is built, so they exist by the
        // time any result arrives.
        mediaAdapter!!.clickListener = itemClickListener
        mediaAdapter!!.longClickListener = itemLongClickListener
    }

    /**
     * Item taps are ignored while an operation is in progress. Images and videos open the watcher,
     * and in folder mode a tapped folder becomes currentPath and is listed.
     */
    private val itemClickListener = object : FileManagerItemListener(this@FileManagerListAct) {
        override fun onItemClick(viewType: Int, baseFile: BaseFile?) {
            if (FileOperationUtils.operating || baseFile == null) {
                return
            }
            when (fileCategory) {
                FileCategory.Image, FileCategory.Video -> openImageWatcher(viewType, baseFile.path)
                FileCategory.All -> if (FileUtils.isDir(baseFile.path)) {
                    currentPath = baseFile.path
                    FileCategoryHelper.searchAll(currentPath, searchAllFile, false, false, this@FileManagerListAct)
                }
                else -> {}
            }
        }
    }

    /**
     * A long press switches items into the operation display via setFileSHowType and then redraws
     * the panel.
     */
    private val itemLongClickListener = object : FileManagerItemListener(this@FileManagerListAct) {
        override fun onItemLongClick(viewType: Int, baseFile: BaseFile?) {
            setFileSHowType()
            updateOperationPanel()
        }
    }

    /**
     * On each file operation event, re-checks whether the adapter's current list is empty.
     */
    @Subscribe
    fun upDateType(event: EventFileOperation) {
        mediaAdapter?.let {
            updateEmptyState(it.files)
        }
    }

    /**
     * Redraws the whole panel on return, since the shared operation state may have changed while
     * the fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        updateOperationPanel()
        updatePasteButton()
        updateOperationBar()
        // The flag is cleared before asking, so a second refusal does not prompt again on every
        // resume.
        if (needsPermissionCheck) {
            needsPermissionCheck = false
            PermissionUtils.requestPermission(binding.root.context, false) {
                if (it == true) {
                    startScan()
                }
            }
        }
    }

    override fun onDestroy() {
        // Drops the static list so it does not outlive this fragment.
        imageFileList = null
        super.onDestroy()
    }

    /**
     * An empty list shows the empty view in place of the RecyclerView, and any content swaps them
     * back.
     */
    fun updateEmptyState(files: ArrayList<BaseFile>) {
        if (files.isEmpty()) {
            binding.empty.visible()
            binding.content.gone()
        } else {
            binding.empty.gone()
            binding.content.visible()
        }
    }

    companion object {
        /**
         * A static field that holds the image or video list outside the bundle. It is filled in
         * openImageWatcher and cleared in onDestroy.
         */
        var imageFileList: ArrayList<MyFile>? = null
    }
}
