/*
 * Holds the edit-mode controls: an exit button that sends the launcher to ParkingMode, and three
 * add buttons that each inflate a picker sheet into the launcher's drag layer and open it. As a
 * state handler, setState shows the panel only in EditMode, while animateToState adds an alpha
 * transition to the shared AnimatorSet. Once setUp registers a drag listener, drags from the
 * Workspace hide the exit button, and each drag end brings it back after a delay through one
 * cancellable job. setUp does nothing unless WidgetHostManager is initialized, the same flag that
 * sets the app-widget button's visibility.
 */
package com.drarotia.launcher.themes.draggable.views

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.theme.component.center.AddAppView
import com.drarotia.launcher.theme.component.center.AddAppWidgetView
import com.drarotia.launcher.theme.component.center.AddPluginView
import com.drarotia.launcher.theme.themes.R
import com.drarotia.launcher.theme.themes.databinding.WidgetOperationPanelBinding
import com.drarotia.launcher.themes.draggable.DraggableLauncher
import com.drarotia.launcher.themes.draggable.DropTarget
import com.drarotia.launcher.themes.draggable.LauncherState
import com.drarotia.launcher.themes.draggable.StatefulVisibility
import com.drarotia.launcher.themes.draggable.WidgetHostManager
import com.drarotia.launcher.themes.draggable.Workspace
import com.drarotia.launcher.themes.draggable.dragndrop.DragController
import com.drarotia.launcher.themes.draggable.statemanager.StateManager
import com.drarotia.launcher.themes.draggable.widget.picker.AppWidgetsLargeSheet
import com.drarotia.launcher.themes.draggable.widget.picker.AppsHalfSheet
import com.drarotia.launcher.themes.draggable.widget.picker.WidgetsLargeSheet
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WidgetOperationPanel(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), StateManager.StateHandler, StatefulVisibility {

    companion object {
        /**
         * 为 true 时拖拽结束后延迟 1200ms 再显示退出编辑按钮，否则延迟 150ms
         */
        var fastDismissEnabled: Boolean = false
    }

    private val launcher: DraggableLauncher = DraggableLauncher.from(context)
    private val binding: WidgetOperationPanelBinding
    /**
     * The pending job that shows the exit button again; it is cancelled before it is replaced, so
     * at most one is waiting at a time.
     */
    private var dragEndJob: Job? = null

    init {
        // Inflating with this panel as the root adds the layout's children to the panel itself, so
        // the binding below is built on this view.
        LayoutInflater.from(context).inflate(R.layout.widget_operation_panel, this)
        binding = WidgetOperationPanelBinding.bind(this)

        with(binding) {
            exitEdit.setOnClickListener {
                // A true result from isThrottled ends the click before any state change is
                // requested; the same check guards each button.
                if (isThrottled(500L)) return@setOnClickListener

                launcher.stateManager.gotoState(LauncherState.ParkingMode, true)
            }

            addWidget.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener

                // The drag layer is passed only for layout params, with attachToRoot false; the
                // sheet adds itself later through attachToContainer.
                val view = launcher.layoutInflater.inflate(R.layout.widgets_large_sheet, launcher.dragLayer, false)
                // The lookup result is discarded and serves only as a check: a layout without an
                // AddPluginView under R.id.container throws here, naming the missing id.
                ViewBindings.findChildViewById<AddPluginView>(view, R.id.container)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.container)
                    )
                // The root of the inflated layout must be a WidgetsLargeSheet, or this cast throws
                // ClassCastException.
                val sheet = view as WidgetsLargeSheet
                sheet.attachToContainer()
                // isOpen is set before animateOpen is called.
                sheet.isOpen = true
                sheet.animateOpen()
            }

            addApp.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener

                // Same flow as addWidget, with the apps half sheet and an AddAppView container.
                val view = launcher.layoutInflater.inflate(R.layout.apps_half_sheet, launcher.dragLayer, false)
                ViewBindings.findChildViewById<AddAppView>(view, R.id.container)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.container)
                    )
                val sheet = view as AppsHalfSheet
                sheet.attachToContainer()
                sheet.isOpen = true
                sheet.animateOpen()
            }

            addAppWidget.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener

                // Same flow again, with the app-widgets sheet and an AddAppWidgetView container.
                val view = launcher.layoutInflater.inflate(R.layout.app_widgets_large_sheet, launcher.dragLayer, false)
                ViewBindings.findChildViewById<AddAppWidgetView>(view, R.id.container)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.container)
                    )
                val sheet = view as AppWidgetsLargeSheet
                sheet.attachToContainer()
                sheet.isOpen = true
                sheet.animateOpen()
            }
        }
    }

    override fun animateToState(
        fromState: LauncherState,
        toState: LauncherState,
        builder: AnimatorSet
    ) {
        // The flag is true only when the target state is EditMode; the panel is hidden when the
        // transition starts and shown when it ends.
        playAlphaTransition(toState == LauncherState.EditMode, builder, onEnd = {
            show()
        }, onStart = {
            hide()
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Checked on each attach, so the button matches the flag at that moment.
        binding.addAppWidget.setVisible(WidgetHostManager.initialized)
    }

    override fun setState(state: LauncherState) {
        when (state) {
            // Both non-edit states hide the panel with no animation.
            LauncherState.ParkingMode, LauncherState.DrivingMode -> hide()
            LauncherState.EditMode -> show()
        }
    }

    /**
     * 初始化退出编辑模式按钮的拖拽逻辑
     */
    fun setUp(dragController: DragController) {
        // Without this listener, drags never hide the exit button.
        if (!WidgetHostManager.initialized) return
        with(dragController) {
            addDragListener(object : DragController.DragListener {
                override fun onDragStart(dragObject: DropTarget.DragObject) {
                    // Drags from any other source leave the button and any pending job alone.
                    if (dragObject.dragSource !is Workspace) return

                    // Cancelling the pending reshow keeps the button hidden while this drag runs.
                    dragEndJob?.cancel()
                    binding.exitEdit.setVisible(false)
                }

                override fun onDragEnd() {
                    // This runs for drags from every source. If a Workspace drag starts again
                    // within the delay, the job is cancelled and the button stays hidden.
                    dragEndJob?.cancel()
                    dragEndJob = CommonScope.scope().launch {
                        delay(if (fastDismissEnabled) 1200L else 150L)
                        binding.exitEdit.setVisible(true)
                    }
                }
            })
        }
    }
}
