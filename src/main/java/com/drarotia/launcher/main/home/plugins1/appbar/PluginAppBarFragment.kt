/*
 * Shows one appbar plugin slot on the home screen, filled from the user plugin list that the
 * activity-wide view model publishes. Each list emission clears the child fragments, picks the
 * plugins whose locationY matches this slot, and embeds a child fragment chosen by the number in
 * the plugin's style. Edit mode events arriving over EventBus switch the add and delete buttons
 * and the background, depending on whether the container holds content. selectedPlugin is the
 * state shared between the observer, both buttons and the delete request, and isAlternateSlot must
 * be set before the list arrives.
 */
package com.drarotia.launcher.main.home.plugins1.appbar

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventEditMode
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginAppbarBinding
import com.drarotia.launcher.live2d.pay.PayDialogTouchListener
import com.drarotia.launcher.main.home.plugins1.PluginUtil
import com.drarotia.launcher.main.home.plugins1.mvvm.PluginViewModel
import com.drarotia.launcher.main.navigator.NavigatorBarTheme1Fragment
import com.drarotia.launcher.main.navigator.NavigatorBarThemeWetapFragment
import com.drarotia.launcher.main.statusbar.StatusBarTheme1Fragment
import com.drarotia.launcher.router.navigationV2
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PluginAppBarFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every fragment in that activity sees the same plugin list.
     */
    private val pluginViewModel by activityViewModels<PluginViewModel>()

    /**
     * Set by the list observer, reset on every emission and after a successful delete, and read by
     * both buttons.
     */
    private var selectedPlugin: Theme.UserThemePlugin? = null
    /**
     * Picks this fragment's slot row: locationY -1 when true, 6 when false; it is read on each
     * list emission.
     */
    var isAlternateSlot: Boolean = false
    private lateinit var binding: LayoutFragmentPluginAppbarBinding

    /**
     * A long press sets longPressed and turns edit mode on for all subscribers; onDown clears the
     * flag at the start of every new touch.
     */
    val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                LogUtils.d("onDown----")
                longPressed = false
                return super.onDown(e)
            }

            override fun onLongPress(e: MotionEvent) {
                LogUtils.d("onLongPress_______")
                longPressed = true
                EventBus.getDefault().post(EventEditMode(true))
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                LogUtils.d("onSingleTapUp---")
                return super.onSingleTapUp(e)
            }
        })

    /**
     * True only if a long press came after the last down event.
     */
    var longPressed = false
    override fun isEventBusEnabled() = true

    override fun initViews() {
        binding = LayoutFragmentPluginAppbarBinding.bind(rootView)
        // Each emission rebuilds the slot from scratch, so stale child fragments never outlive a
        // list change.
        pluginViewModel.userPluginListLive.observe(viewLifecycleOwner, Observer { pluginlist ->
            FragmentUtils.removeAll(childFragmentManager)
            selectedPlugin = null
            pluginlist?.let {
                for (plugin in pluginlist) {
                    // Wrapping each plugin means a style whose suffix is not a number makes toInt
                    // throw and skips only that plugin.
                    runCatching {
                        if (plugin == null)
                            return@runCatching
                        if (isAlternateSlot) {
                            if (plugin.locationY != -1) {
                                return@runCatching
                            }
                        } else {
                            if (plugin.locationY != 6) {
                                return@runCatching
                            }
                        }
                        // Set before the style check, so a matching plugin with an unknown style
                        // is still selected for delete while showing nothing; if several plugins
                        // match, the last one wins.
                        selectedPlugin = plugin
                        if (plugin.style.startsWith("style_5_")) {
                            // substring(8) drops the eight-character "style_5_" prefix, so
                            // "style_5_3" gives 3 and adds NavigatorBarTheme1Fragment; numbers
                            // other than 1 to 3 add nothing.
                            when (plugin.style.substring(8).toInt()) {
                                1 -> FragmentUtils.add(
                                    childFragmentManager,
                                    NavigatorBarThemeWetapFragment(),
                                    R.id.fragment_container
                                )

                                2 -> FragmentUtils.add(
                                    childFragmentManager,
                                    StatusBarTheme1Fragment(),
                                    R.id.fragment_container
                                )

                                3 -> FragmentUtils.add(
                                    childFragmentManager,
                                    NavigatorBarTheme1Fragment(),
                                    R.id.fragment_container
                                )
                            }
                        }
                    }
                }
                // Ending edit mode after a rebuild makes initEditMode recompute the buttons and
                // background for the new content; a null list skips this.
                EventBus.getDefault().post(EventEditMode(false))
            }
        })
        initClick()
    }

    private fun initClick() {
        // Taps closer together than 500 ms are ignored, and nothing is sent without a selected
        // plugin.
        binding.fragmentDelete.setOnClickListener {
            if (!isThrottled(500L)) {
                if (selectedPlugin != null) {
                    delPluginUser(selectedPlugin!!)
                }
            }
        }
        binding.fragmentAdd.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // The plugin center gets the current plugin if any, plus a width of the root minus 100
            // dp and a fixed 48 dp height; with a 1000 px root at density 2 the width is 1000 -
            // 200 = 800 px.
            val bundle = Bundle().apply {
                selectedPlugin?.let { plugin -> putSerializable("KEY_PLUGIN_ENITY", plugin) }
                putInt("KEY_PLUGIN_WIDTH", binding.root.width - App.instance.dpToPx(100))
                putInt("KEY_PLUGIN_HEIGHT", App.instance.dpToPx(48))
            }
            it.navigationV2("drarotia://launcher/wetap/plugin/center", bundle)
        }
    }

    /**
     * With a child view present, add stays hidden and delete shows only while editing; with an
     * empty container, add shows only while editing. Editing also tints the top layout.
     */
    @Subscribe
    fun initEditMode(event: EventEditMode) {
        with(binding) {
            if (fragmentContainer.childCount > 0) {
                fragmentAdd.hide()
                if (event.editing) {
                    fragmentDelete.show()
                    topLayout.setBackgroundColor(fragmentContainer.resources.getColor(Colors.colorWhite01_30))
                } else {
                    fragmentDelete.hide()
                    topLayout.setBackgroundColor(fragmentContainer.resources.getColor(Colors.colorTransparent))
                }
                // The touch listener is set again on every event, always on the first child of the
                // container.
                fragmentContainer.getChildAt(0).setOnTouchListener(
                    PayDialogTouchListener(
                        this@PluginAppBarFragment,
                        2
                    )
                )
            } else {
                if (event.editing) {
                    fragmentDelete.hide()
                    fragmentAdd.show()
                    topLayout.setBackgroundColor(fragmentContainer.resources.getColor(Colors.colorWhite01_30))
                } else {
                    fragmentDelete.hide()
                    fragmentAdd.hide()
                    topLayout.setBackgroundColor(fragmentContainer.resources.getColor(Colors.colorTransparent))
                }
            }
        }
    }

    /**
     * Sends the plugin's slot coordinates, its id and the current theme id as a JSON body. The
     * toast reports the result, and a null response or any code but 200 leaves the UI unchanged.
     */
    private fun delPluginUser(plugin: Theme.UserThemePlugin) {
        lifecycleScope.launch {
            val request = hashMapOf<String, Any>()
            request["location_x"] = plugin.locationX
            request["location_y"] = plugin.locationY
            request["plugin_id"] = plugin.id
            request["theme_id"] = PluginViewModel.getThemeId()
            val body =
                GsonUtils.toJson(request)
                    .toRequestBody("application/json;charset=UTF-8".toMediaType())
            val resp =
                ApiClient.createService(ApiThemeService::class.java).removeUserThemePluginWithBody(body)
                    .invoke()

            ToastUtils.showShort(requireContext().getString(if (resp?.code == 200) R.string.delete_success else R.string.delete_failed))
            if (resp?.code == 200) {
                // On success the slot is emptied locally and add is shown at once, without waiting
                // for a new list emission.
                PluginUtil.isInitialized = false
                selectedPlugin = null
                FragmentUtils.removeAll(childFragmentManager)
                binding.fragmentDelete.hide()
                binding.fragmentAdd.show()
            }
        }
    }

    override fun getLayoutId() = R.layout.layout_fragment_plugin_appbar

}
