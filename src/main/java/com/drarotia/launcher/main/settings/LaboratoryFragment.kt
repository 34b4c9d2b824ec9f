/*
 * Settings page for choosing between two home themes. It observes the current theme id from
 * HomeThemeService and restyles both buttons: each is first reset to the apply look, then the one
 * matching the id is marked as applied. Clicks only ask the service to switch themes, so the
 * buttons change through the observer rather than directly. Choosing theme 1 also records a
 * tracking event.
 */
package com.drarotia.launcher.main.settings

import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentLaboratoryBinding
import com.drarotia.launcher.event.EventManager
import com.drarotia.launcher.service.home.HomeThemeService

class LaboratoryFragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentLaboratoryBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_laboratory
    }

    override fun initViews() {
        binding = LayoutFragmentLaboratoryBinding.bind(rootView)
        binding.ivTheme1.load(R.drawable.icon_laboratory_theme1, 10)
        binding.ivThemeDefault.load(R.drawable.icon_laboratory_theme_default, 10)
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        HomeThemeService.getInstance().themeData.observe(viewLifecycleOwner) {
            // Both buttons are reset on every emission so the previously applied theme loses its
            // mark. An id other than theme_0 or theme_1 leaves both buttons reset.
            binding.btnTheme1.apply {
                text = getString(R.string.str_one_key_apply)
                setTextColor(resources.getColor(R.color.SF_Color12))
                setBackgroundResource(R.drawable.shape_stroke_s12r18)
            }
            binding.btnDefaultTheme.apply {
                text = getString(R.string.str_one_key_apply)
                setTextColor(resources.getColor(R.color.SF_Color12))
                setBackgroundResource(R.drawable.shape_stroke_s12r18)
            }
            when (it) {
                "theme_1" -> {
                    binding.btnTheme1.apply {
                        text = getString(R.string.str_has_apply)
                        setTextColor(resources.getColor(R.color.SF_Color03))
                        setBackgroundResource(R.drawable.shape_stroke_s03r18)
                    }
                }
                "theme_0" -> {
                    binding.btnDefaultTheme.apply {
                        text = getString(R.string.str_has_apply)
                        setTextColor(resources.getColor(R.color.SF_Color03))
                        setBackgroundResource(R.drawable.shape_stroke_s03r18)
                    }
                }

            }
        }

        binding.btnDefaultTheme.setOnClickListener {
            // When isThrottled(500L) reports true, the tap is dropped.
            if (isThrottled(500L)) return@setOnClickListener
            HomeThemeService.getInstance().setCurTheme("theme_0")
        }
        binding.btnTheme1.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            HomeThemeService.getInstance().setCurTheme("theme_1")
            // Only theme 1 sends this tracking event.
            EventManager.trackComplexEvent("LTheme1Open", hashMapOf("type" to "theme1"))
        }
    }

}
