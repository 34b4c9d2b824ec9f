/*
 * Hosts the UTabPro screen as a ThemeEditableFragment whose scrollable content is an inflated
 * binding. The view model's plugin list and style are merged into one LiveData. It starts from an
 * empty list and NORMAL style, and mObserverMediator is detached from it in onDestroy. On view
 * creation, style counts are reset, voice speaking is cleared and a DispatchTask is queued on the
 * scroll view. pluginScale sets the size passed when a plugin is added.
 */
package com.drarotia.launcher.u_tab_pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.sf.base.Theme
import com.drarotia.launcher.databinding.LayoutFragmentUTabProBinding
import com.drarotia.launcher.live2d.theme.widget.ObserverDispatcher
import com.drarotia.launcher.main.home.carplay.utils.combineLiveData
import com.drarotia.launcher.shell.DispatchTask
import com.drarotia.launcher.themes.draggable.WorkspaceWidgetViewManager
import com.drarotia.launcher.u_tab_pro.component.WidgetContainerFrameLayout
import com.drarotia.launcher.u_tab_pro.component.style.WidgetContainerStyle
import com.drarotia.launcher.u_tab_pro.widget.apps.AppsElement
import com.drarotia.launcher.u_tab_pro.widget.voice.AiVoiceManager

class UTabProFragment : ThemeEditableFragment() {

    companion object {

        const val defaultValue = 0
    }

    /**
     * Lazy, so the layout is inflated once on first access and the same views are reused
     * afterwards.
     */
    internal val uTabProBinding by lazy {
        LayoutFragmentUTabProBinding.inflate(layoutInflater)
    }

    /**
     * LinkedHashMap keeps the containers in insertion order under their string keys.
     */
    internal val componentMap = LinkedHashMap<String, WidgetContainerFrameLayout>()

    /**
     * The defaults give the combined value a start before either source has emitted.
     */
    internal val mediatorLiveData by lazy {
        combineLiveData<List<Theme.UserThemePlugin>, WidgetContainerStyle>(
            viewModel.pluginListState,
            viewModel.styleState,
            emptyList<Theme.UserThemePlugin>(),
            WidgetContainerStyle.NORMAL
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the shared counts that ComponentClickListener decrements on delete, so each new
        // view starts from zero.
        WorkspaceWidgetViewManager.styleCounts.clear()
        AiVoiceManager.setSpeaking(false)
        // Posted so the task runs later on the UI thread, after this method returns.
        uTabProBinding.secondScrollView.post(DispatchTask(this, 7))
    }

    internal val mObserverMediator by lazy {

        ObserverDispatcher(this, 20)
    }

    /**
     * Multiplied by plugin width and height when opening the plugin center; stays 0 until
     * assigned.
     */
    var pluginScale = 0

    var appsElement: AppsElement? = null

    override fun onDestroy() {
        appsElement = null
        // Detaches the observer so the LiveData stops holding this fragment's dispatcher after
        // destruction.
        mediatorLiveData.removeObserver(mObserverMediator)
        super.onDestroy()
    }

    override fun createScrollableContent(inflater: LayoutInflater, container: FrameLayout): View {
        return uTabProBinding.root
    }
}
