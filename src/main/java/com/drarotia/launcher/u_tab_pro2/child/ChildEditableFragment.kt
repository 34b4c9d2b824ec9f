/*
 * Shows theme plugin widgets in a scrolling container and lets the user open or delete each one.
 * The plugin list and container style from the view model shared with the activity are merged into
 * one pair. That pair's observer gives the movable plugins, the component map and the cell width
 * to ThemePluginManager, along with two callbacks. One callback opens the plugin center with the
 * plugin's pixel size. The other deletes the plugin, then updates the add button, a toast and the
 * style count.
 */
package com.drarotia.launcher.u_tab_pro2.child

import com.drarotia.launcher.u_tab_pro.component.WidgetContainerFrameLayout
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.SuperFragment
import com.drarotia.launcher.databinding.LayoutFragmentUTabProChildEditableBinding
import com.drarotia.launcher.main.home.carplay.utils.combineLiveData
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricDispatchRunnable
import com.drarotia.launcher.themes.draggable.WorkspaceWidgetViewManager
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import com.drarotia.launcher.u_tab_pro.component.style.WidgetContainerStyle
import com.drarotia.launcher.u_tab_pro.tools.ThemePluginManager
import com.drarotia.launcher.u_tab_pro.widget.voice.AiVoiceManager
import kotlinx.coroutines.launch

class ChildEditableFragment : SuperFragment() {

    /**
     * Inflated once on first access, so onCreateView hands back this same root for as long as the
     * fragment lives.
     */
    private val binding by lazy {
        LayoutFragmentUTabProChildEditableBinding.inflate(layoutInflater)
    }

    // 页面和 Activity 共享同一个 ViewModel
    private val mViewModel: UTabProViewModel by activityViewModels()

    // 组件映射表
    lateinit var componentMap: MutableMap<String, WidgetContainerFrameLayout>

    // 网格单元格像素宽度
    var scale = DEFAULT_VALUE

    /**
     * combineLiveData：合并[插件](UserThemePlugin)列表与[样式](WidgetContainerStyle)两个数据源，
     * 生成一个包含插件列表和样式的 Pair。
     */
    val mediatorLiveData by lazy {
        combineLiveData(
            mViewModel.pluginListState,
            mViewModel.styleState,
            emptyList<Theme.UserThemePlugin>(),
            WidgetContainerStyle.NORMAL
        )
    }

    val mObserverMediator by lazy {
        // A null or empty list skips layout entirely, so views already in the container are left
        // as they are.
        Observer<Pair<List<Theme.UserThemePlugin>, WidgetContainerStyle>> { (plugins, style) ->
            if (!plugins.isNullOrEmpty()) {
                // 只排布可移动的插件
                val pluginList = plugins.filterNot { it.disableMove }

                // The filtered list is copied into a new ArrayList before it is handed over.
                ThemePluginManager.addPluginView(
                    requireContext(),
                    binding.widgetComponents,
                    null,
                    null,
                    componentMap,
                    scale,
                    ArrayList(pluginList),
                    style,
                    { pluginEntity ->
                        val bundle = Bundle().apply {
                            putSerializable("KEY_PLUGIN_ENITY", pluginEntity)
                            // Pixel size is cell width times cell count: with scale 100 and sizeW
                            // 2 the width is 200; while scale is still 0 both sizes are 0.
                            putInt("KEY_PLUGIN_WIDTH", scale * pluginEntity.sizeW)
                            putInt("KEY_PLUGIN_HEIGHT", scale * pluginEntity.sizeH)
                        }
                        // requireParentFragment throws if this fragment has no parent fragment, so
                        // navigation only works when it is nested.
                        requireParentFragment().navigation("drarotia://launcher/u_tab_pro/plugin/center", bundle)
                    },
                    { layout, pluginEntity ->
                        lifecycleScope.launch {
                            // Runs in lifecycleScope, so if the fragment is destroyed before
                            // deletion finishes, neither the toast nor the count update happens.
                            val isSuccess = mViewModel.deleteThemePlugin(
                                layout.resources.configuration.orientation,
                                pluginEntity,
                            )
                            if (isSuccess) {
                                // After a successful delete, the slot shows its add control again.
                                layout.setAddVisible(true)
                                ToastUtils.showShort(layout.context.getString(R.string.delete_success))
                                // Keeps the per-style counts in step with removed widgets; they
                                // start empty each time the view is created.
                                WorkspaceWidgetViewManager.decrementStyleCount(pluginEntity.style)
                            } else {
                                ToastUtils.showShort(layout.context.getString(R.string.delete_failed))
                            }
                        }
                    },
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        /**
         * 反注册监听，防止内存泄露
         */
        mediatorLiveData.removeObserver(mObserverMediator)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 重置已记录的组件样式
        WorkspaceWidgetViewManager.styleCounts.clear()
        // The shared speaking flag is reset to false each time this page's view is created.
        AiVoiceManager.isSpeaking.value = false
        // 让水平滚动容器拦截触摸事件,避免与父容器触摸事件冲突
        binding.root.setNeedIntercept(true)
        // Posting defers the lyric task until the root view's queued work runs, after the current
        // layout pass.
        binding.root.post(LyricDispatchRunnable(this@ChildEditableFragment, binding, 8))
    }

    companion object {
        /**
         * Initial cell width; any size computed while scale still holds this value comes out as 0.
         */
        const val DEFAULT_VALUE = 0
    }
}
