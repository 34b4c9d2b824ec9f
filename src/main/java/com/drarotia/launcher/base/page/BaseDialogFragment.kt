/*
 * Dialog fragment base whose dismissal also finishes the hosting activity. It inflates getLayoutId
 * in onCreateView and calls initViews from onViewCreated. In onStart it makes the dialog window
 * transparent and full-size before starting the dialog inside runUnfocusable. When
 * isEventBusEnabled is true, it registers with EventBus in onCreate and unregisters in onDismiss.
 * startActivity always goes through a result launcher whose result is ignored.
 */
package com.drarotia.launcher.base.page

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import com.drarotia.launcher.base.extensions.applyWindowStyle
import com.drarotia.launcher.base.extensions.runUnfocusable
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.main.themestore.theme.ThemeDetailFragment
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.EventBus

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    lateinit var rootView: View
        private set
    /**
     * Registered in onCreate, before the fragment starts; calling startActivity before onCreate
     * would throw because the lateinit is still unset.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * 是否订阅 EventBus 事件，默认仅 [ThemeDetailFragment] 订阅。
     */
    open fun isEventBusEnabled(): Boolean = this is ThemeDetailFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isEventBusEnabled()) {
            EventBus.getDefault().registerIfAbsent(this)
        }
        // The callback is empty, so results from activities launched by this dialog are dropped.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    }

    open fun getLayoutId(): Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If getLayoutId returns -1, the !! throws a NullPointerException, so subclasses must
        // override getLayoutId.
        rootView = (if (getLayoutId() == -1) null else inflater.inflate(getLayoutId(), container, false))!!
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runCatching {
                AutoSizeCompat.autoConvertDensityOfGlobal(resources)
            }
        }
        return rootView
    }

    abstract fun initViews()

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregisterIfPresent(this)
        }
        // Every dismissal, by any means, also finishes the host activity.
        requireActivity().finish()
    }

    final override fun startActivity(intent: Intent, options: Bundle?) {
        val launcher = resultLauncher
        // The options bundle is ignored; only the intent is launched.
        launcher.launch(intent)
    }

    override fun onStart() {
        // The local named window actually holds the Dialog. If there is no dialog, only
        // super.onStart runs.
        val window = dialog ?: run { super.onStart(); return }
        window.applyWindowStyle()
        window.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // super.onStart, which shows the dialog, runs inside runUnfocusable after the window
        // styling above has been applied.
        window.runUnfocusable {
            super.onStart()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

}
