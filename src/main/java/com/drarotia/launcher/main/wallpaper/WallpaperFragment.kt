/*
 * Runs a two-tab wallpaper screen: a ViewPager2 whose swiping is turned off holds a center page
 * and a local page, and the tab buttons pick between them. The loop switch is rebuilt from the
 * "key_loop_type" preference on each resume and on bus events. cancelLoop clears both the
 * preference and the WallpaperService loop flag. Portrait and landscape layouts expose different
 * views, so many bindings are nullable. initView registers the bus handlers and the loop observer,
 * and onDestroyView must undo both.
 */
package com.drarotia.launcher.main.wallpaper

import android.content.res.ColorStateList
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import b2.LoopStateObserver
import c1.ClickGuard
import c1.LocalWallpaperUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperBinding
import com.drarotia.launcher.main.wallpaper.item.WallpaperCenterFragment
import com.drarotia.launcher.main.wallpaper.local.WallpaperLocalFragment
import com.drarotia.launcher.router.NavigationUtils
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.wallpaper.WallpaperService
import f4.StoreKeys
import i1.hide
import i1.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import s3.SwitchLoopTask

class WallpaperFragment : BaseFragment() {

	/**
	 * Assigned in initView, so the bus handlers and lifecycle methods below rely on initView
	 * having run first.
	 */
	private lateinit var binding: LayoutFragmentWallpaperBinding

	private val mineTabIndex = 1

	/**
	 * Kept as a fragment field, so it survives view recreation; the post at the end of initView
	 * restores the tab from it.
	 */
	private var currentTab = TAB_CENTER

	private var landscape = true

	/**
	 * Added with observeForever in landscape only, so it is not bound to a lifecycle and is
	 * removed by hand in onDestroyView.
	 */
	private val loopObserver = LoopStateObserver(this, 1)

	/**
	 * Handles the bus event and is also called directly when the user unchecks the loop switch.
	 */
	@BusUtils.Bus(tag = "key_cancel_loop")
	fun cancelLoop() {
		// Loop type 1 is the video loop; everything else is the picture loop
		if (SPUtils.getInstance().getInt("key_loop_type", 0) == 1) {
			WallpaperService.instance.isInLoop = false
			SPUtils.getInstance().put("key_loop_type", 0)
			// Sticky posts are also delivered to subscribers that register later, so screens
			// opened afterwards still see the cancel.
			BusUtils.postSticky("key_switch_video_loop")
			WallpaperService.instance.openVideoLoopDialog()
		} else {
			SPUtils.getInstance().put("key_switch_loop", false)
			WallpaperService.instance.isInLoop = false
			BusUtils.postSticky("key_switch_loop", false)
		}
		// Reset in both branches, so the next initLoopSwitch reads 0 and leaves the switch
		// unchecked.
		SPUtils.getInstance().put("key_loop_type", 0)

	}

	/**
	 * Only ever unchecks the switch, and only when the service reports no loop running.
	 */
	@BusUtils.Bus(tag = "key_switch_flush_box")
	fun flushLoop() {
		if (!WallpaperService.instance.isInLoop)
			binding.loopSwitch?.isChecked = false
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Pairs with the register call in initView; every new view registers again.
		BusUtils.unregister(this)
		WallpaperService.instance.wallpaperIsLoops.removeObserver(loopObserver)
	}

	override fun initView() {
		landscape = ScreenUtils.isLandscape()
		binding = LayoutFragmentWallpaperBinding.bind(rootView)
		BusUtils.register(this)
		binding.tabWallpaperCenter.setOnClickListener {
			if (ClickGuard.isFastClick())
				return@setOnClickListener
			currentTab = TAB_CENTER
			showCenterTab()
		}
		binding.tabWallpaperMine.setOnClickListener {
			if (ClickGuard.isFastClick())
				return@setOnClickListener
			currentTab = mineTabIndex
			showMineTab()
		}
		if (landscape) {
			binding.wallpaperFilterWrap?.setOnClickListener {
				if (ClickGuard.isFastClick())
					return@setOnClickListener
				NavigationUtils.navigateByContext(context, R.id.AudioMainActivity, null)
			}
			binding.tipImageLoop?.setOnClickListener {
				if (ClickGuard.isFastClick())
					return@setOnClickListener
				binding.textLoopWallpaperTip?.show()
				// The hide is posted on the tapped icon. Two taps at 0 s and 3 s still hide the
				// tip at 5 s, because the first timer fires then.
				it.postDelayed({
					binding.textLoopWallpaperTip?.hide()
				}, 5000)
			}
		} else {
			binding.filter?.setOnClickListener {
				if (ClickGuard.isFastClick())
					return@setOnClickListener
				NavigationUtils.navigateByContext(context, R.id.AudioMainActivity, null)
			}
			binding.upload?.setOnClickListener {
				if (ClickGuard.isFastClick())
					return@setOnClickListener
				NavigationUtils.navigateByView(R.id.WallpaperUpFragment, null, it)
			}
			binding.loop?.setOnClickListener {
				if (ClickGuard.isFastClick())
					return@setOnClickListener
				NavigationUtils.navigateByView(R.id.LoopingVideoCenterFragment, null, it)
			}
		}
		// The tip icons and the loop switch exist only in landscape, so the tint and loop
		// observers are attached only there.
		if (landscape) {
			WallpaperService.instance.observeDayNightMode(this) { isDarkMode ->
				updateIconTint(isDarkMode)
			}
			WallpaperService.instance.wallpaperIsLoops.observeForever(loopObserver)
		}

		binding.wallpaperPager.apply {
			// Pages change only through showCenterTab and showMineTab.
			isUserInputEnabled = false
			adapter = object : FragmentStateAdapter(this@WallpaperFragment) {
				override fun getItemCount(): Int = 2
				override fun createFragment(position: Int): Fragment = when (position) {
					mineTabIndex -> WallpaperLocalFragment()
					else -> WallpaperCenterFragment()
				}
			}
			// Deferred until the pager has been laid out, then reapplies the tab held in
			// currentTab.
			post {
				if (currentTab == mineTabIndex) showMineTab() else showCenterTab()
			}
		}
	}

	/**
	 * Sets the switch from the preference. Type 0 gives unchecked, and 2 gives checked. Type 1 is
	 * checked only if the loop folder lists any files, and a listing error unchecks it.
	 */
	fun initLoopSwitch() {
		if (!landscape) {
			return
		}
		val loopType = SPUtils.getInstance().getInt("key_loop_type", 0)
		if (loopType > 0) {
			if (loopType == 1) {
			    // Checked only while there are wallpapers to loop
			    runCatching {
					val loopWallpapers = LocalWallpaperUtils.listFiles(StoreKeys.loopWallpaperPath)
					binding.loopSwitch?.isChecked = loopWallpapers.isNotEmpty()
			    }.onFailure {
				    binding.loopSwitch?.isChecked = false
			    }
			}else {
				binding.loopSwitch?.isChecked = true
			}
		} else {
			binding.loopSwitch?.isChecked = false
		}
		// Replaced on every call. The handler branches on the checked state read at click time:
		// checked opens the looping center, unchecked cancels the loop.
		binding.loopSwitch?.setOnClickListener {
			if (ClickGuard.isFastClick()) return@setOnClickListener
			if (binding.loopSwitch?.isChecked == true) {
				NavigationUtils.navigateByView(R.id.LoopingVideoCenterFragment, null, it)
			}else {
				cancelLoop()
			}
		}
	}

	@BusUtils.Bus(tag = "key_switch_check_box")
	fun switchLoop(switch: Boolean) {
		// Queued on the root view, so the task runs after the current handler returns.
		binding.root.post(SwitchLoopTask(this, switch))
	}

	override fun onResume() {
		super.onResume()
		initLoopSwitch()
		// Runs on CommonScope after 10 ms, outside this fragment's lifecycle.
		CommonScope.scope().launch {
			delay(10)
			FloatAmapController.instance.refresh()
		}
	}

	override fun getLayoutId(): Int = R.layout.layout_fragment_wallpaper

	/**
	 * Selects pager position 0 without animation. In landscape it also shows the filter area and
	 * hides the local-page actions.
	 */
	fun showCenterTab() {
		binding.tabWallpaperCenter.isSelected = true
		binding.tabWallpaperMine.isSelected = false
		binding.tabWallpaperCenter.setBackgroundResource(R.drawable.shape_base_r8_select)
		binding.tabWallpaperMine.background = null
		if (landscape) {
			binding.wallpaperFilterWrap?.show()
			binding.layoutMineActions?.hide()
		} else {
			binding.filter?.show()
		}
		binding.wallpaperPager.setCurrentItem(0, false)
	}

	@BusUtils.Bus(tag = "key_loop_type")
	fun switchLoopVideoWallpaper() {
	}

	/**
	 * Mirror of showCenterTab for position 1, which swaps which action area is visible.
	 */
	fun showMineTab() {
		binding.tabWallpaperMine.isSelected = true
		binding.tabWallpaperCenter.isSelected = false
		binding.tabWallpaperMine.setBackgroundResource(R.drawable.shape_base_r8_select)
		binding.tabWallpaperCenter.background = null
		if (landscape) {
			binding.wallpaperFilterWrap?.hide()
			binding.layoutMineActions?.show()
		} else {
			binding.filter?.hide()
		}
		binding.wallpaperPager.setCurrentItem(mineTabIndex, false)
	}

	fun updateIconTint(isDarkMode: Boolean) {
		// Both icons exist only in the landscape layout. The context !! throws if the fragment is
		// detached.
		if (binding.tipImageLoop != null && binding.tipImage != null) {
			val colorStateList = if (isDarkMode) {
				ColorStateList.valueOf(context?.resources?.getColor(R.color.Gray06)!!)
			} else {
				ColorStateList.valueOf(context?.resources?.getColor(R.color.Gray01)!!)
			}
			ImageViewCompat.setImageTintList(binding.tipImageLoop!!, colorStateList)
			ImageViewCompat.setImageTintList(binding.tipImage!!, colorStateList)
		}
	}

	@BusUtils.Bus(tag = "update_wallpaper_loop_type")
	fun updateLoopType() {
		initLoopSwitch()
	}

	companion object {
		/**
		 * Matches pager position 0, which createFragment maps to WallpaperCenterFragment.
		 */
		const val TAB_CENTER = 0
	}
}
