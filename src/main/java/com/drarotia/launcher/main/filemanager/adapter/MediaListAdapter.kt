/*
 * Binds a list of file items to rows that show an icon, a title, a play marker and a selection
 * marker, choosing the icon by the adapter's category or, for All, by each item's numeric size
 * code. Image icons go through an asynchronous loader that tags each ImageView with a request,
 * reuses a shared cache and submits tasks to the browser pool. Video icons are decoded at bind
 * time and clipped to rounded corners. Taps are handled through the click listener's activity,
 * which supplies the list being indexed, the selection state and navigation; a long press puts the
 * activity into multi-select mode.
 */
package com.drarotia.launcher.main.filemanager.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventAddFileOperationToList
import com.drarotia.launcher.base.EventShowFileOperationLy
import com.drarotia.launcher.base.extensions.click
import com.drarotia.launcher.base.extensions.longClick
import com.drarotia.launcher.databinding.LayoutListItemFileManagerBinding
import com.drarotia.launcher.log.AppActionLogger
import com.drarotia.launcher.main.filemanager.FileManagerItemListener
import com.drarotia.launcher.main.filemanager.bean.FileOperationBean
import com.drarotia.launcher.main.filemanager.cache.SoftMapCache
import com.drarotia.launcher.main.filemanager.file.BaseFile
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.main.filemanager.loader.ConcurrentLoader
import com.drarotia.launcher.main.filemanager.loader.FileBrowserPool
import com.drarotia.launcher.main.filemanager.loader.ImageManager
import com.drarotia.launcher.main.filemanager.loader.ImageWrapper
import com.drarotia.launcher.main.filemanager.loader.util.LoaderSettings
import com.drarotia.launcher.main.filemanager.loader.util.LoaderTask
import com.drarotia.launcher.main.filemanager.mode.ImageTag
import com.drarotia.launcher.main.filemanager.mode.ImageTagFactory
import com.drarotia.launcher.main.filemanager.util.FileOperationUtils
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.utils.launchPackage
import io.sentry.android.core.SentryLogcatAdapter
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

class MediaListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lateinit, so it must be assigned before the RecyclerView first asks for the item count or
     * binds a row, or access throws UninitializedPropertyAccessException.
     */
    lateinit var files: ArrayList<BaseFile>
    /**
     * Chooses the icon strategy in onBindViewHolder; a null or unmatched category leaves the
     * recycled icon untouched.
     */
    var category: FileCategoryHelper.FileCategory? = null
    /**
     * Supplies the thumbnail size: loadImage reads the width from tagCount and the height from
     * tagIndex.
     */
    lateinit var tagFactory: ImageTagFactory
    lateinit var imageManager: ImageManager
    /**
     * When null, loadImage still creates a task but never runs it.
     */
    var browserPool: FileBrowserPool? = null
    lateinit var context: Context
    /**
     * Both listeners matter only for the activity they expose; a null listener makes the matching
     * gesture do nothing.
     */
    var clickListener: FileManagerItemListener? = null
    var longClickListener: FileManagerItemListener? = null

    inner class MediaViewHolder(val binding: LayoutListItemFileManagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Handles a tap on the row at index i, looking the item up in the activity's fileList
         * rather than in files. The checks run in a fixed order: while pinned a tap only toggles
         * the check, then a missing file or an item without selected shows a toast, and only then
         * is the item opened.
         */
        fun onClickLambda(i: Int, view: View) {
            clickListener?.let {
                val act = it.activity
                val lfs = act.fileList!![i]
                val path = lfs.path
                if (lfs.pinned) {
                    val checked = lfs.checked
                    lfs.checked = !checked
                    if (!checked) {
                        // The pending set is shared through FileOperationUtils; removal builds a
                        // fresh bean with the same path and item, so it depends on how
                        // FileOperationBean compares.
                        FileOperationUtils.pendingFiles.add(FileOperationBean(path, lfs))
                    } else {
                        FileOperationUtils.pendingFiles.remove(FileOperationBean(path, lfs))
                    }

                    // Redraws only this row so its marker switches between ic_file_select_1 and
                    // ic_file_select_2, and the posted event lets listeners update from the new
                    // pending list.
                    act.mediaAdapter?.notifyItemChanged(i)
                    EventBus.getDefault().post(EventAddFileOperationToList())
                    LogUtils.d("FileOperationUtils list ${FileOperationUtils.pendingFiles}")
                } else if (!File(path).exists()) {
                    ToastUtils.showShort(act.requireContext().getString(R.string.app_file_manager_not_exist))
                } else if (!lfs.selected) {
                    ToastUtils.showShort(act.requireContext().getString(R.string.app_file_manager_no_permission))
                } else {
                    if (lfs.directory) {
                        // Opening a directory reloads the activity's list from that path, then
                        // records the path and name and shows the name as the toolbar title.
                        FileCategoryHelper.searchAll(
                            lfs.path,
                            act.searchAllFile,
                            false,
                            false,
                            act
                        )
                        act.currentPath = lfs.path
                        act.pendingPath = lfs.name
                        act.binding.toolbar.setTitle(act.pendingPath ?: "")
                        LogUtils.d("FileManagerListAct  mCurrentPath ${act.currentPath}  mCurrentName ${act.pendingPath}")
                    } else {
                        // The size field acts as a type code here: 3 runs or installs, 1 and 2
                        // open the image watcher with that code as its mode, 4 opens an audio
                        // viewer and anything else opens a generic viewer.
                        when (lfs.size) {
                            3 -> {
                                // With kind 2 the mimeType field holds a package name, which is
                                // recorded in app history and then launched; any other kind
                                // installs the file at path and logs the request.
                                if (lfs.kind == 2) {
                                    AppHistoryService.getInstance()
                                        .saveAction(lfs.mimeType)
                                    launchPackage(lfs.mimeType)
                                } else {
                                    AppUtils.installApp(path)
                                    AppActionLogger.write(
                                        "ACTION_INSTALL_APP",
                                        "install_requested",
                                        lfs.mimeType,
                                        "start",
                                        lfs.extension
                                    )
                                }
                            }
                            2 -> {
                                act.openImageWatcher(2, path)
                            }
                            1 -> {
                                act.openImageWatcher(1, path)
                            }
                            4 -> {
                                try {
                                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read
                                    // the content Uri from file2Uri; a failure such as no matching
                                    // app is caught and shown as a toast.
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.setDataAndType(
                                        UriUtils.file2Uri(File(path)),
                                        "audio/*"
                                    )
                                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    act.startActivity(intent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ToastUtils.showShort(act.requireContext().getString(R.string.file_operation_failed))
                                }
                            }
                            else -> {
                                try {
                                    val intent = Intent()
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.action = Intent.ACTION_VIEW
                                    intent.setDataAndType(
                                        UriUtils.file2Uri(File(path)),
                                        "*/*"
                                    )
                                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    act.startActivity(intent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ToastUtils.showShort(act.requireContext().getString(R.string.file_operation_failed))
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Ignores which row was pressed: any long press selects every item, raises the shared
         * operating flag and asks the file-operation panel to show.
         */
        fun onLongClickLambda(i: Int, view: View) {
            longClickListener?.let {
                val act = it.activity
                LogUtils.d("itemLongClickListener")
                act.selectAllItems()
                FileOperationUtils.operating = true
                EventBus.getDefault().post(EventShowFileOperationLy())
            }
        }

        // Tags the view with a request for the file's thumbnail, then shows a cached bitmap or starts a load task
        fun loadImage(view: ImageView, lfs: BaseFile) {
            val defaultResId = R.drawable.icon_file_item_unkown_default
            val path = lfs.path
            // Example: with tagCount 0 the check below throws, so the factory must be configured
            // before any row binds.
            val width = tagFactory.tagCount
            val height = tagFactory.tagIndex
            if (defaultResId == 0 || width == 0 || height == 0) {
                throw RuntimeException("defaultImageResId, width or height was not set before calling build()")
            }
            val requestImageTag = ImageTag(path, defaultResId, defaultResId, width, height)
            requestImageTag.configured = true
            // The view is tagged before anything else so the loader can find the request through
            // the tag.
            view.tag = requestImageTag

            val settings: LoaderSettings = imageManager.settings
            // The loader is created lazily and kept in the shared settings; if concurrentLoading
            // is off and no loader was set, the !! below throws a NullPointerException.
            if (settings.loader == null && settings.concurrentLoading) {
                settings.loader = ConcurrentLoader(settings)
            }
            val loader = settings.loader!!
            val pool = browserPool
            val loaderSettings: LoaderSettings = loader.settings
            if (view.tag == null) {
                SentryLogcatAdapter.e(
                    "ImageLoader",
                    "You should never call load if you don't set a ImageTag on the view"
                )
                return
            }
            val wrapper = ImageWrapper(view, pool)
            val wrappedView = wrapper.imageView
            // If the tag still reaches a live task for a different url, this returns without
            // starting a second load.
            val taskReference = (view.tag as ImageTag).loaderTaskReference
            val task = taskReference?.get() as LoaderTask?
            if (task != null && wrapper.url != task.url) {
                return
            }
            // The cache lives in the loader's settings, so every row shares one SoftMapCache
            // created on first use.
            if (loaderSettings.cache == null) {
                loaderSettings.cache = SoftMapCache()
            }
            val cached = loaderSettings.cache!!.get(wrapper.url)
            // A recycled bitmap cannot be drawn, so only a live cached bitmap is applied directly.
            if (cached != null && !cached.isRecycled) {
                if (loaderSettings.cache == null) {
                    loaderSettings.cache = SoftMapCache()
                }
                wrapper.setBitmap(loaderSettings.cache!!.get(wrapper.url))
                return
            }
            // The loading placeholder shows until the task delivers the bitmap.
            view.setImageBitmap(loader.getResourceBitmap(wrapper, wrapper.loadingResId))
            try {
                val newTask = LoaderTask(wrapper, loaderSettings)
                // The task runs only when the pool, its executor and its queue all exist;
                // otherwise it is still recorded on the tag but never runs, so the placeholder
                // stays.
                if (pool != null) {
                    val executor: Executor? = pool.executor
                    if (executor != null && pool.queue != null) {
                        executor.execute(pool.TaskRunnable(newTask))
                    }
                }
                val tag = view.tag as ImageTag
                // A weak reference keeps the tag from holding the task alive; once the task is
                // collected, get() returns null and the next bind may start a new load.
                tag.loaderTaskReference = WeakReference(newTask)
            } catch (e: RuntimeException) {
                // Any failure while creating or submitting the task replaces the placeholder with
                // the error drawable.
                wrappedView.setImageBitmap(loader.getResourceBitmap(wrapper, wrapper.errorResId))
            } catch (e: Throwable) {
                wrappedView.setImageBitmap(loader.getResourceBitmap(wrapper, wrapper.errorResId))
            }
        }

        /**
         * Decodes the thumbnail synchronously on the binding thread, then copies it into a
         * same-sized bitmap with corners of radius 15.
         */
        fun loadVideoThumbnail(view: ImageView, path: String?) {
            var bitmap: Bitmap?
            if (StringUtils.isEmpty(path)) {
                view.setImageDrawable(
                    context.resources.getDrawable(
                        R.drawable.icon_file_item_video_default
                    )
                )
                return
            }
            // createVideoThumbnail can return null; reading its width then throws inside the try,
            // the catch returns that null, and the ImageView is cleared.
            val bitmap2 =
                ThumbnailUtils.createVideoThumbnail(path!!, MediaStore.Video.Thumbnails.MINI_KIND)
            bitmap = try {
                val createBitmap = Bitmap.createBitmap(
                    bitmap2.width,
                    bitmap2.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(createBitmap)
                val paint = Paint()
                val rect = Rect(0, 0, bitmap2.width, bitmap2.height)
                val rectF = RectF(Rect(0, 0, bitmap2.width, bitmap2.height))
                paint.isAntiAlias = true
                // The canvas starts fully transparent, an opaque black rounded rect is drawn as a
                // mask, and SRC_IN keeps the thumbnail only where the mask is opaque, so the
                // corners stay transparent.
                canvas.drawARGB(0, 0, 0, 0)
                paint.color = ViewCompat.MEASURED_STATE_MASK
                canvas.drawRoundRect(rectF, 15.0f, 15.0f, paint)
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(
                    bitmap2,
                    Rect(0, 0, bitmap2.width, bitmap2.height),
                    rect,
                    paint
                )
                createBitmap
            } catch (e: Exception) {
                bitmap2
            }
            view.setImageBitmap(bitmap)
        }
    }

    override fun getItemCount(): Int {
        return files.size
    }

    /**
     * Rows are recycled, so every branch resets visibility and markers; an icon branch that sets
     * nothing leaves the previous row's image in place.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        holder as MediaViewHolder
        val item = files[index]
        with(holder.binding) {
            // A null item keeps its cell but hides icon and title
            if (item != null) {
                icon.visibility = View.VISIBLE
                title.visibility = View.VISIBLE
                title.text = item.name
                // Size code 2 marks video items, which get the play overlay.
                imagePlay.visibility = if (item.size == 2) {
                    View.VISIBLE
                } else View.GONE
                // The select marker shows only for pinned items, and its drawable follows checked,
                // matching the toggle in onClickLambda.
                imSelect.visibility = if (item.pinned) View.VISIBLE else View.GONE
                imSelect.setBackgroundResource(if (item.checked) R.drawable.ic_file_select_2 else R.drawable.ic_file_select_1)
                holder.apply {
                    val path = item.path
                    when (category) {
                        FileCategoryHelper.FileCategory.Image-> loadImage(icon, item)
                        FileCategoryHelper.FileCategory.Video -> loadVideoThumbnail(icon, path)
                        FileCategoryHelper.FileCategory.Apk -> {
                            try {
                                icon.setImageDrawable(item.icon)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        FileCategoryHelper.FileCategory.Music -> {
                            icon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_file_item_music_default))
                        }
                        FileCategoryHelper.FileCategory.All -> {
                            // Example: an item with size 5 gets the folder drawable. A code
                            // outside 0 to 5 matches no branch, so the icon keeps whatever the
                            // reused view last showed.
                            when (item.size) {
                                0 -> {
                                    icon.setImageDrawable(
                                        context.resources.getDrawable(
                                            R.drawable.icon_file_item_unkown_default
                                        )
                                    )
                                }
                                1 -> {
                                    loadImage(icon, item)
                                }
                                2 -> {
                                    loadVideoThumbnail(
                                        icon,
                                        path
                                    )
                                }
                                3 -> {
                                    try {
                                        icon.setImageDrawable(item.icon)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                4 -> {
                                    icon.setImageDrawable(
                                        context.resources.getDrawable(R.drawable.icon_file_item_music_default)
                                    )
                                }
                                5 -> {
                                    icon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_file_item_dir_default))
                                }
                            }
                        }
                        else -> {}
                    }
                }
            } else {
                icon.visibility = View.INVISIBLE
                title.visibility = View.INVISIBLE
            }

            // Both listeners are set again on every bind and capture this bind's index, which
            // onClickLambda uses to index the activity's fileList.
            root.click { holder.onClickLambda(index, it) }
            root.longClick { holder.onLongClickLambda(index, it) }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(group.context).inflate(R.layout.layout_list_item_file_manager, group, false)
        // Each required child is checked in turn (delete, icon, im_select, image_play, title), and
        // id always holds the last one checked. Example: if image_play is missing, the exception
        // names R.id.image_play.
        var id = R.id.delete
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = R.id.icon
            val imageView = ViewBindings.findChildViewById<ImageView>(view, id)
            if (imageView != null) {
                id = R.id.im_select
                val imageView2 = ViewBindings.findChildViewById<ImageView>(view, id)
                if (imageView2 != null) {
                    id = R.id.image_play
                    val imageView3 = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (imageView3 != null) {
                        id = R.id.title
                        val textView = ViewBindings.findChildViewById<TextView>(view, id)
                        if (textView != null) {
                            return MediaViewHolder(LayoutListItemFileManagerBinding.bind(view))
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null; the message carries that view's
        // resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Both interfaces are declared with no members.
     */
    interface OnItemLongClickListener

    interface OnItemClickListener
}
