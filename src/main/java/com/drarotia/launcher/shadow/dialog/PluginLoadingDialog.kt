/*
 * Shows a non-cancelable progress dialog while a theme plugin is readied for trial or for use,
 * then opens the plugin shell activity. show() starts the dialog and launches one coroutine in
 * lifecycleScope that requests the plugin detail from PluginRepo, updates the goods-detail store,
 * and prepares the plugin. Preparation either downloads through Shadow.preparePlugin2 or plays a
 * short fake progress run when the plugin in use already matches. Both paths write progress into
 * the same binding views on the main thread before the activity is started and the dialog
 * dismissed.
 */
package com.drarotia.launcher.shadow.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.base.dialog.BaseDialog
import com.drarotia.launcher.databinding.LayoutThemeLoadingDialogBinding
import com.drarotia.launcher.log.ThemeActionLogger
import com.drarotia.launcher.shadow.PluginDownloadProgress
import com.drarotia.launcher.shadow.PluginRepo
import com.drarotia.launcher.shadow.Shadow
import com.drarotia.launcher.shadow.getThemeGoodsDetailStore2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SetTextI18n")
class PluginLoadingDialog(context: Context) : BaseDialog(context) {
    /**
     * Inflated at construction, so the views exist before onCreate attaches them and before any
     * progress update writes to them.
     */
    val binding: LayoutThemeLoadingDialogBinding =
        LayoutThemeLoadingDialogBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background leaves only the layout's own drawable visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)
        // Taps outside do not close the dialog, so it stays up until the coroutine calls
        // dismiss().
        setCanceledOnTouchOutside(false)
    }

    /**
     *  Type = 1 表示试用，type = 2 表示启用
     */
    fun show(type: Int, themeGoodsDetail: Theme.ThemeGoodsDetail) {
        // The dialog is shown before the request starts, so progress can appear as soon as the
        // coroutine begins work.
        show()
        val pluginRepo = ApiClient.createService(PluginRepo::class.java)
        if (type == 1) {
            // 试用主题
            lifecycleScope.launch {
                val detailBody = pluginRepo.requestTrialTheme(themeGoodsDetail.id)
                // The lambda passed to invoke shows the load-failed toast, and the value it
                // returns may be null, which is handled below.
                val pluginDetail = detailBody.invoke {
                    ToastUtils.showLong(context.getString(R.string.theme_load_failed))
                }
                LogUtils.d("applyTheme themeGoodsDetail ${themeGoodsDetail.id}, pluginDetail $pluginDetail")
                // On a null detail the failure is logged, a toast is shown and the dialog closes
                // without starting any activity.
                if (pluginDetail == null) {
                    ThemeActionLogger.onApplyResult(type, themeGoodsDetail, "failed")
                    ToastUtils.showLong(context.getString(R.string.theme_resources_empty))
                    dismiss()
                    return@launch
                }

                // The trial path merges the selected goods detail into the store before the plugin
                // is prepared.
                val store = App.getInstance().getThemeGoodsDetailStore2()
                store.updateData {
                    it.toBuilder().mergeFrom(themeGoodsDetail).build()
                }

                // 检查插件是否已经加载，是否最新版本，否则请求同步优先重新下载
                val initPluginFile = Shadow.initPluginFile(context)
                // Download is skipped only when a plugin file exists, is in use, and matches both
                // the theme uuid and the hash. A null file makes the safe call yield null, not
                // true, so preparePlugin runs.
                if (initPluginFile?.isUsing == true && initPluginFile.uid == pluginDetail.themeUuid && initPluginFile.hash == pluginDetail.hash) {
                    prepareFakePlugin()
                } else {
                    preparePlugin(pluginDetail)
                }

                // 启动空壳的插件宿主 Activity
                val intent = Intent()
                intent.putExtra("plugin_theme", pluginDetail)
                intent.setClassName(
                    "com.drarotia.launcher",
                    "com.drarotia.launcher.themes.shadow.PluginEmptyShellActivity"
                )
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                App.getInstance().startActivity(intent)
                // Success is logged only after startActivity returns, while failure is logged only
                // on a null detail.
                ThemeActionLogger.onApplyResult(type, themeGoodsDetail, "success")
                dismiss()
            }
        } else if (type == 2) {
            // 启用主题
            lifecycleScope.launch {
                val useTheme = pluginRepo.useThemeGoods(themeGoodsDetail.id)
                val pluginDetail = useTheme.invoke {
                    ToastUtils.showLong(context.getString(R.string.theme_load_failed))
                }
                // 刷新试用时长
                App.getInstance().getThemeGoodsDetailStore2().updateData {
                    // This clears the whole stored detail and sets the trial duration to -1. It
                    // runs before the null check, so it happens even when the use request fails.
                    it.toBuilder().clear().setTrialDuration(-1).build()
                }
                LogUtils.d("themeGoodsDetail ${themeGoodsDetail.id}, applyTheme ${themeGoodsDetail.themeId}, pluginDetail $pluginDetail")
                if (pluginDetail == null) {
                    ThemeActionLogger.onApplyResult(type, themeGoodsDetail, "failed")
                    ToastUtils.showLong(context.getString(R.string.theme_resources_empty))
                    dismiss()
                    return@launch
                }
                // 检查插件是否已经加载，是否最新版本，否则请求同步优先重新下载
                val initPluginFile = Shadow.initPluginFile(context)
                if (initPluginFile?.isUsing == true && initPluginFile.uid == pluginDetail.themeUuid && initPluginFile.hash == pluginDetail.hash) {
                    prepareFakePlugin()
                } else {
                    preparePlugin(pluginDetail)
                }

                // 启动空壳的插件宿主 Activity
                val intent = Intent()
                intent.putExtra("plugin_theme", pluginDetail)
                intent.setClassName(
                    "com.drarotia.launcher",
                    "com.drarotia.launcher.themes.shadow.PluginEmptyShellActivity"
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                App.getInstance().startActivity(intent)
                ThemeActionLogger.onApplyResult(type, themeGoodsDetail, "success")
                dismiss()
            }
        } else {
            // Any type other than 1 or 2 closes the dialog at once.
            dismiss()
        }
    }

    /**
     * Collecting suspends until the preparation flow completes, so the caller starts the activity
     * only after preparation has finished.
     */
    private suspend fun preparePlugin(pluginDetail: Theme.PluginThemeCompressedPackageUrl) {
        val preparePlugin = Shadow.preparePlugin2(context.applicationContext, pluginDetail)
        preparePlugin.collect {
            // Views may only be touched on the main thread, whatever dispatcher the flow emits on.
            withContext(Dispatchers.Main) {
                binding.process.progress = it.progress
                // The same progress value drives both the bar and the label, for example 65 shows
                // as "65%".
                binding.number.text = "${it.progress}%"
            }
        }
    }

    private suspend fun prepareFakePlugin() {
        // mock loading
        val progressFlow = flow {
            // The steps 30, 65, 85 and 100 arrive over about 350 ms of delays, that is 100 + 50 +
            // 200, ending at 100 like a real download.
            emit(PluginDownloadProgress(30))
            delay(100)
            emit(PluginDownloadProgress(65))
            delay(50)
            emit(PluginDownloadProgress(85))
            delay(200)
            emit(PluginDownloadProgress(100))
        }
        progressFlow.collect {
            withContext(Dispatchers.Main) {
                binding.process.progress = it.progress
                binding.number.text = "${it.progress}%"
            }
        }
    }
}
