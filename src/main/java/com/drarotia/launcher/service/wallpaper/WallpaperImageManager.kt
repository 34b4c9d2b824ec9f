/*
 * Shows static wallpaper images behind the launcher, either as one drawable laid out according to
 * the saved display mode or as a rotating carousel of wallpapers read from the database. A
 * container view calls back into the manager: createView builds the image and, for the
 * wallpaper_wrap parent only, the carousel, and it must run before applyWallpaper or
 * startImageLoop, which only act on the views it created. applyWallpaper shows a single image and
 * hides the carousel. startImageLoop first paints a splash background on the main thread, then
 * queries and filters the wallpaper list off the main thread and starts the carousel. Both release
 * the video player so video and image are not shown together.
 */
package com.drarotia.launcher.service.wallpaper

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.createDrawableTarget
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.isFileScheme
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcher.main.widgets.WallpaperImageLoopView
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.lang.ref.SoftReference

/**
 * The owning container drives this object through the CallBack methods: view creation, applying a
 * wallpaper, window focus and release.
 */
class WallpaperImageManager(private val parent: ViewGroup) :
	WallpagerContainerView.CallBack {

	/**
	 * All three views stay null until createView runs, and loopView stays null unless the parent
	 * is wallpaper_wrap.
	 */
	var container: FrameLayout? = null
	var imageView: ImageView? = null
	var loopView: WallpaperImageLoopView? = null

	companion object {

		/**
		 * A soft reference lets the cached manager and its views be reclaimed under memory
		 * pressure, after which obtain builds a new one.
		 */
		@SuppressLint("StaticFieldLeak")
		private var instanceCache: SoftReference<WallpaperImageManager>? = null

		/**
		 * With wallpaper_wrap, the first call creates and caches an instance, and later calls with
		 * the same parent return it. If the reference was cleared or the parent is a different
		 * view, the cache is dropped and the recursive call creates a fresh instance, so recursion
		 * goes only one level deep.
		 */
		fun obtain(parent: ViewGroup): WallpaperImageManager {
			if (parent.id == R.id.wallpaper_wrap) {
				if (instanceCache == null) {
					LogUtils.d("image 对象池空，创建对象，缓存对象池--")
					val instance = WallpaperImageManager(parent)
					instanceCache = SoftReference(instance)
					return instance
				}
				val cached = instanceCache?.get()
				if (cached != null && cached.parent == parent) {
					LogUtils.d("image 缓存对象池--")
					return cached
				} else {
					instanceCache = null
					return obtain(parent)
				}
			} else {
				LogUtils.d("image 创建对象---")
				return WallpaperImageManager(parent)
			}
		}
	}

	init {
		LogUtils.d("parent view___$parent")
	}

	override fun createView(context: Context): FrameLayout {
		val layout = FrameLayout(context)
		imageView = ImageView(context)
		layout.addView(imageView, FrameLayout.LayoutParams(-1, -1))
		if (parent.id == R.id.wallpaper_wrap) {
			// 创建轮播图
			val view = WallpaperImageLoopView(context)
			// -1 marks the size as unset, and the check below replaces it with the screen size.
			view.screenWidth = -1
			view.screenHeight = -1
			if (context is LifecycleOwner) {
				view.addBannerLifecycleObserver(context)
			}
			view.setLoopTime(1000 * 30) // 30s 切换壁纸
			view.setUserInputEnabled(false)
			// The carousel receives its own page-change events.
			view.addOnPageChangeListener(view)
			if (view.screenWidth == -1 || view.screenHeight == -1) {
				view.screenWidth = ScreenUtils.getScreenWidth()
				view.screenHeight = ScreenUtils.getScreenHeight()
			}
			loopView = view
			layout.addView(view, FrameLayout.LayoutParams(-1, -1))
		}
		container = layout
		return layout
	}

	/**
	 * With a null wallpaper, the image is left as it was, but the container is still shown and the
	 * carousel hidden.
	 */
	override fun applyWallpaper(cur: WallpaperService.WallpaperCurrent) {
		// 释放视频资源
		WallpaperVideoManager.getInstance(parent).releasePlayer()
		container?.show()
		if (imageView != null) {
			cur.wallpaper?.let { drawable ->
				// 设置壁纸显示模式
				when (WallpaperDisplayHelper.loadDisplayMode()) {
					WallpaperStoreOuterClass.DisplayMode.CENTER -> {
						imageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
						imageView!!.setImageDrawable(drawable)
					}

					// The scale type is not changed here, so any earlier setting stays in place.
					WallpaperStoreOuterClass.DisplayMode.TILE -> {
						val bitmap = drawable.toBitmap()
						val tile = TiledDrawable(bitmap)
						imageView!!.setImageDrawable(tile)
					}

					// FIT_XY fills the view and may distort the aspect ratio, and any other mode
					// leaves the image as it was.
					WallpaperStoreOuterClass.DisplayMode.STRETCH,
					WallpaperStoreOuterClass.DisplayMode.UNRECOGNIZED -> {
						imageView!!.scaleType = ImageView.ScaleType.FIT_XY
						imageView!!.setImageDrawable(drawable)
					}

					else -> {}
				}
				imageView!!.show()
			}
		}
		loopView?.hide()
	}

	override fun onWindowFocused() {
	}

	/**
	 * Only the carousel stops, and the static image keeps showing.
	 */
	override fun release() {
		loopView?.stop()
	}

	override fun getView() = container

	/**
	 * 开始图片切换轮播
	 */
	fun startImageLoop() {
		LogUtils.d("----startImageLoop----")
		val view = loopView ?: return
		// Glide and view background changes run only on the main thread. On any other thread the
		// splash step is skipped.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			try {
				// 优化设置壁纸闪屏逻辑：
				// 1.如果主题皮肤使用的是自定义背景，闪屏背景就使用自定义壁纸背景
				// 2.如果主题皮肤不是使用自定义背景，闪屏背景就使用当前主题的默认背景
				val theme = SkinService.getInstance().themeBean
				val oldBg = when (theme) {
					is Theme1Bean -> {
						when {
							ScreenUtils.isLandscape() -> theme.landBean?.bg
							else -> theme.portBean?.bg
						}
					}

					is Theme2Bean -> {
						when {
							ScreenUtils.isLandscape() -> theme.landBean?.bg
							else -> theme.portBean?.bg
						}
					}

					else -> ""
				}
				val curTheme = HomeThemeService.getInstance().getCurTheme()
				val req = Glide.with(view.context).asDrawable().override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
				val target = createDrawableTarget(view.screenWidth, view, view.screenHeight)
				// A custom background file is used first, then the default resource for theme_1 or
				// theme_0. Otherwise the background is cleared.
				if (FileUtils.isFile(oldBg)) {
					req.load(oldBg).into(target)
				} else if (curTheme == "theme_1") {
					req.load(R.drawable.theme1_wallpaper_default_bg).into(target)
				} else  if (curTheme == "theme_0") {
					req.load(R.drawable.wallpaper_default_bg).into(target)
				} else{
					view.background = null
				}
			} catch (e: Throwable) {
				view.background = null
			}
		}
		LogUtils.d("----查询数据库----")
		CommonScope.scope().launch {
			// A database error turns into null and ends the coroutine without touching the views.
			val source = runCatching {
				withContext(Dispatchers.IO) {
					// 从数据库中查询壁纸列表
					WallpaperService.getInstance().wallpaperDao.getAll()
				}
			}.getOrNull()
			if (source == null) {
				return@launch // 数据库查询异常
			}
			val list = source.filter {
				// 根据当前屏幕显示方向过滤壁纸list
				try {
					it.id.isNotEmpty() && when {
						ScreenUtils.isLandscape() -> it.isScreenLand // 横屏显示壁纸
						else -> !it.isScreenLand // 竖屏显示壁纸
					} && when (it.url.isFileScheme()) {// 判断是否为本地文件路径 file://...
						true -> File(it.url.toUri().path.toString()).exists()// 判断本地文件是否存在
						false -> true
					}
				} catch (e: Throwable) {
					false
				}
			}

			if (list.isNotEmpty()) {
				// 释放视频播放资源
				WallpaperVideoManager.getInstance(parent).releasePlayer()
				container?.hide()
				container?.show()

				// The stored index is reset to 0 when it is 29 or more. A stored 5 gives start
				// position 6 and onPageSelected(5), and a stored 30 gives position 1 and
				// onPageSelected(0).
				val index = SPUtils.getInstance().getInt("key_loop_index", 0)
				val start = if (index < 29) index else 0
				val loop = loopView!!
				loop.imageLoopStarted = true
				loop.setStartPosition(start + 1)
				loop.setAdapter(loop.BannerImageAdapter(ArrayList(list)))
				loop.onPageSelected(start)
				loop.start()
				// Posting delays showing the carousel until the container's pending work has run.
				container?.post { loopView?.show() }
			}
		}
	}

}
