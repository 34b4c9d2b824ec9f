/*
 * Shows a daily quote card whose text comes from a DayWordViewModel shared with the host activity.
 * initViews triggers the request and observes the entity, writing its content and its creator
 * framed by dashes; a null entity clears both texts.
 */
package com.drarotia.launcher.main.home.plugins1.dayword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginDayword4x2Binding
import com.drarotia.launcher.main.home.plugins1.dayword.mvvm.DayWordViewModel
import com.drarotia.launcher.main.themestore.utils.GlideUtil

class PluginDayWord4X2Fragment : BaseFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * its loaded entity.
     */
    private val viewModel: DayWordViewModel by activityViewModels()

    private val binding by lazy {
        LayoutFragmentPluginDayword4x2Binding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun initViews() {
        // An exception anywhere here silently skips the remaining steps, e.g. a failing image load
        // leaves no request or observer.
        runCatching {
            binding.root.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                pendingAction?.invoke()
            }
            GlideUtil.loadRoundedImage(context, binding.bg, R.drawable.bg_day_word, 16)
            viewModel.request()
            viewModel.entity.observe(viewLifecycleOwner) {
                binding.tvWord.text = it?.content
                // Uses the view lifecycle so updates stop when the fragment's view is destroyed.
                binding.tvAuthor.text = it?.let { entity -> "——${entity.creator}——" }
            }
        }
    }
}
