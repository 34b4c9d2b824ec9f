/*
 * Builds the non-member screen, which hosts a product list fragment in a child container and fills
 * a benefits view and a mini-program QR code view from LoginViewModel. The layout is inflated once
 * through a lazy binding, and onCreateView returns its root. onViewCreated adds the product
 * fragment first. It then starts a lifecycle-bound coroutine that loads benefits, picks a
 * background image for the current orientation and sets the QR code URL.
 */
package com.drarotia.launcher.main.login.vip2

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.membership.R
import com.drarotia.launcher.membership.databinding.FragmentChildNonVipBinding
import kotlinx.coroutines.launch

/**
 * 非会员
 * */
class NonVipChildFragment : Fragment() {

    /**
     * The view is inflated with no parent and cached for the fragment instance, so every
     * onCreateView call returns this same root view.
     */
    private val binding by lazy { FragmentChildNonVipBinding.bind(layoutInflater.inflate(R.layout.fragment_child_non_vip, null, false)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skips the add when the child manager already holds a fragment in that container, as
        // after a restore, so no second product list is stacked.
        if (childFragmentManager.findFragmentById(R.id.product_container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.product_container, VipProductFragment())
                .commit()
        }

        lifecycleScope.launch {
            LoginViewModel.getVipBenefits()?.let { data ->
                binding.vipBenefitView.attachBenefits(data.benefitsList, resources.configuration.orientation)
                Glide.with(requireContext())
                    .load(if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) data.backgroundImageUrlLandscape else data.backgroundImageUrlPortrait)
                    .placeholder(R.drawable.shape_re_r12_gradient_415f61_395554)
                    .transform(CenterCrop(), RoundedCorners(requireContext().dp(12)))
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            binding.vipBenefitView.setBackground(resource)
                        }

                        // Glide calls this when the request is cleared, and showing the
                        // placeholder stops the view from keeping the released drawable.
                        override fun onLoadCleared(placeholder: Drawable?) =
                            binding.vipBenefitView.setBackground(placeholder)

                    })
            }
            LoginViewModel.getMiniWallpaperWxaQrcode().let {
                binding.wallpaperMiniProgramView.setQrCodeUrl(it)
            }
        }
    }

}
