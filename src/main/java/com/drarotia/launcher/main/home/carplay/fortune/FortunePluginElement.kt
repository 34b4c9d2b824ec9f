/*
 * Shows today's fortune in a card, using a birth value and gender kept in shared preferences.
 * Attaching the view wires the no-data and edit taps to an edit dialog and loads the data, and the
 * dialog's finish callback loads it again. Loading switches to a no-data look when either
 * preference is missing. Otherwise it launches a network request in the view's main-thread scope
 * and switches to the data look straight away. Detaching cancels pending requests but keeps the
 * scope for later attaches.
 */
package com.drarotia.launcher.main.home.carplay.fortune

import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutCarPlayPluginFortuneBinding
import com.drarotia.launcher.main.home.carplay.widget.CarPlayPluginElement
import com.drarotia.launcher.main.home.plugins1.fortune.mvvm.FortuneService
import com.drarotia.launcher.main.home.plugins1.helper.FortuneEditDialogHelper
import com.drarotia.launcher.main.home.plugins1.listener.CountDownDialogCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class FortunePluginElement(context: Context) : CarPlayPluginElement(context) {

    private val binding = LayoutCarPlayPluginFortuneBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val editDialogHelper = FortuneEditDialogHelper()

    private fun showEditDialog() {
        // Any exception thrown while showing the dialog is caught and dropped.
        kotlin.runCatching {
            editDialogHelper.showDialog(context, object : CountDownDialogCallback {
                override fun onFinish() {
                    refreshData()
                }
            })
        }
    }

    fun refreshData() {
        val birthDefaultValue: Long = -1L
        val birth = SPUtils.getInstance().getLong("fortune_birth", birthDefaultValue)
        val gender = SPUtils.getInstance().getString("fortune_gender", "")
        // A stored value of -1 means no birth was saved, and an empty or null gender also counts
        // as missing.
        if (birth == birthDefaultValue || gender.isNullOrEmpty()) {
            binding.bg.setImageResource(R.drawable.bg_fortune_car_play_no_data)
            binding.noData.show()
            binding.dividerBlock.invisible()
            binding.tvEdit.hide()
        } else {
            // The text fields are filled only when the reply arrives and invoke returns non-null;
            // until then they keep whatever text they held.
            scope.launch {
                ApiClient.createServiceWithTimeout(FortuneService::class.java)
                    .fetchFortune(birth, gender)
                    .invoke()?.let {
                        binding.tvFortune.text = context.getString(R.string.today_fortune)
                        binding.fortuneValue.text = it.all
                        binding.tvWord.text = it.shortcomment
                        binding.tvCareer.text = context.getString(R.string.academic_career_fortune) + it.work
                        binding.tvLove.text = context.getString(R.string.love_fortune) + it.love
                        binding.tvMoney.text = context.getString(R.string.money_fortune) + it.money
                    }
            }
            // These lines run right after launch, before the request returns, so the data layout
            // appears even if the fetch later yields null.
            binding.bg.setImageResource(R.drawable.bg_fortune_car_play)
            binding.noData.hide()
            binding.dividerBlock.show()
            binding.tvEdit.show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        runCatching {
            // Clicks within 500 ms of the previous one are ignored
            binding.noData.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                showEditDialog()
            }
            binding.tvEdit.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                showEditDialog()
            }
            // The listeners are set again on every attach, replacing the earlier ones. The data
            // then reloads from the current preferences, and any exception in this block is
            // swallowed.
            refreshData()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
    }
}
