/*
 * Shows and removes one draggable floating panel with arrow, cancel, restore and switch controls,
 * reached through a shared companion instance. showGlobalFloatBall and cancelGlobalFloatBall both
 * do their work in coroutines on CommonScope and coordinate through the isShowing flag and the
 * window field. Showing is skipped while the flag is set, and only cancelling clears the flag and
 * drops the window. The panel's starting side and height come from an "x,y" string saved in
 * SPUtils under MOVE_LAST_POSITION. The window gets the same tag that cancelling dismisses by.
 */
package com.drarotia.launcher.service.floatball

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.screenHeight
import com.drarotia.launcher.base.extensions.screenWidth
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.floatball.lib.EasyWindow
import kotlinx.coroutines.launch

class FloatMoveService {
    companion object {
        @get:JvmName("instanceOf")
        val instance: FloatMoveService by lazy {
            FloatMoveService().apply {
                canShow = true
            }
        }

        @JvmStatic
        fun getInstance(): FloatMoveService = instance
    }

    var window: EasyWindow<*>? = null
    var canShow = false
    @JvmField
    var isLocked = false
    @JvmField
    var isCollapsed = false
    /**
     * Guards against stacking a second panel; it is set when showing starts and cleared only by
     * cancelGlobalFloatBall.
     */
    private var isShowing = false

    fun cancelGlobalFloatBall() {
        CommonScope.scope().launch {
            // Dismisses by the same tag that showGlobalFloatBall assigns, then resets every flag,
            // so the next show builds a new window that starts unlocked and not collapsed.
            EasyWindow.dismissByTag("FloatMoveService")
            window = null
            isShowing = false
            isCollapsed = false
            isLocked = false
            canShow = true
        }
    }

    fun showGlobalFloatBall() {
        CommonScope.scope().launch {
            // A second call while the panel is up does nothing until it has been cancelled.
            if (!isShowing) {
                isShowing = true
                if (window == null) {
                    window = EasyWindow<EasyWindow<*>>(App.getInstance())
                }
                window!!.let {
                    val spUtils = SPUtils.getInstance()
                    val key = "MOVE_LAST_POSITION"
                    val positionStr = spUtils.getString(key, "")
                    val sw = App.getInstance().screenWidth()
                    val sh = App.getInstance().screenHeight()

                    // x first holds the saved pixel coordinate, and both branches below then
                    // replace it with a gravity constant, so this starting value is never used.
                    var x = Gravity.END
                    var y = sh / 2

                    // The saved string must be two comma-separated integers; otherwise the index
                    // or toInt throws inside the coroutine.
                    if (positionStr.isNotEmpty()) {
                        val array = positionStr.split(',')
                        x = array[0].toInt()
                        y = array[1].toInt()

                        // Stick to the screen side closest to the saved position
                        x = if (x >= sw / 2) {
                            Gravity.END
                        } else {
                            Gravity.START
                        }
                    } else {
                        // With nothing saved, the gravity below becomes END or TOP, and the y
                        // offset is half the screen height.
                        x = Gravity.TOP
                    }

                    val view = LayoutInflater.from(it.app)
                        .inflate(R.layout.layout_float_menu_move, null)

                    // START is used alone, while any other value is ORed with END, which gives END
                    // for a saved right side and top-end when nothing is saved.
                    it.setContentView(view)
                        .setGravity(if (x == Gravity.START) x else Gravity.END or x)
                        .setYOffset(y).enableMoving().tag = "FloatMoveService"

                    it.show()

                    val tvFloatCancel = view.findViewById(R.id.tvFloatCancel) as TextView
                    tvFloatCancel.setOnClickListener(ActionClickListener(this@FloatMoveService, 0))
                    val tvRestore = view.findViewById(R.id.tvRestore) as TextView
                    tvRestore.setOnClickListener(ResetFloatMapOffsetListener())
                    val ivl = view.findViewById(R.id.ivMoveL) as ImageView
                    val ivr = view.findViewById(R.id.ivMoveR) as ImageView
                    val ivt = view.findViewById(R.id.ivMoveT) as ImageView
                    val ivb = view.findViewById(R.id.ivMoveB) as ImageView
                    // Each arrow listener gets all four arrow views and this service, with indexes
                    // 0 to 3 following the left, right, top and bottom views they are attached to.
                    ivl.setOnClickListener(FloatMoveNudgeListener(ivl, ivt, ivr, ivb, this@FloatMoveService, 0))
                    ivr.setOnClickListener(FloatMoveNudgeListener(ivl, ivt, ivr, ivb, this@FloatMoveService, 1))
                    ivt.setOnClickListener(FloatMoveNudgeListener(ivl, ivt, ivr, ivb, this@FloatMoveService, 2))
                    ivb.setOnClickListener(FloatMoveNudgeListener(ivl, ivt, ivr, ivb, this@FloatMoveService, 3))

                    val tvQie = view.findViewById(R.id.tvQieHuan) as TextView
                    val lvQie = view.findViewById(R.id.lvQieHuan) as LinearLayout
                    // The switch handler is set on the surrounding layout rather than on the text,
                    // and it receives the text view as an argument.
                    lvQie.setOnClickListener(FloatBallClickListener(this@FloatMoveService, tvQie, 1))
                }

            }
        }
    }

}
