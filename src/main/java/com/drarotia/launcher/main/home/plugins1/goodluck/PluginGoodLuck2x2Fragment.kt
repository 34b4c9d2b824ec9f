/*
 * Shows a 2x2 plugin card that reacts to each accepted tap by showing one of three images, picked
 * at random, and playing the page_out animation on it for 500 ms. When that animation ends, the
 * image is hidden again, ready for the next tap.
 */
package com.drarotia.launcher.main.home.plugins1.goodluck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginGoodluck2x2Binding
import kotlin.random.Random

class PluginGoodLuck2x2Fragment : BaseFragment() {

    /**
     * Inflated on first access with the fragment's own layoutInflater, since onCreateView ignores
     * its inflater and container.
     */
    private val binding: LayoutFragmentPluginGoodluck2x2Binding by lazy {
        LayoutFragmentPluginGoodluck2x2Binding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun initViews() {
        binding.run {
            root.setOnClickListener {
                // When isThrottled(500L) returns true, the tap is dropped before any image or
                // animation changes.
                if (isThrottled(500L)) return@setOnClickListener
                // runCatching keeps exceptions out of the click listener, for example
                // requireContext() throwing when the fragment is detached.
                runCatching {
                    val res = arrayListOf(
                        R.drawable.ic_good_luck_fa1,
                        R.drawable.ic_good_luck_fa2,
                        R.drawable.ic_good_luck_fa3
                    )
                    // nextInt(3) yields 0, 1 or 2, one per list entry; for example, 2 selects
                    // ic_good_luck_fa3.
                    val index = Random.nextInt(3)
                    binding.addYuanBao.setImageResource(res[index])
                    binding.addYuanBao.show()
                    val outAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.page_out)
                    outAnim.duration = 500
                    outAnim.interpolator = AccelerateDecelerateInterpolator()
                    outAnim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) = Unit

                        // Hiding here leaves the image visible for the whole animation and hidden
                        // afterwards.
                        override fun onAnimationEnd(animation: Animation?) {
                            binding.addYuanBao.hide()
                        }

                        override fun onAnimationRepeat(animation: Animation?) = Unit
                    })
                    binding.addYuanBao.startAnimation(outAnim)
                }
            }
        }
    }
}
