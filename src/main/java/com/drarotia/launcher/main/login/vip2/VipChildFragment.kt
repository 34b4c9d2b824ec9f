/*
 * Shows the VIP benefits panel and a mini program QR code. The view binding is inflated lazily
 * once, and onCreateView returns its root. After the view exists, one coroutine asks
 * LoginViewModel for the benefits, fills the benefit view, and loads a background image that
 * depends on orientation through Glide into that view's background. It then fetches the QR code
 * URL and hands it to the wallpaper mini program view.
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
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.membership.R
import com.drarotia.launcher.membership.databinding.FragmentChildVipBinding
import kotlinx.coroutines.launch

class VipChildFragment : Fragment(){

    /**
     * Created on first access and then reused, so every call to onCreateView returns the same root
     * view.
     */
    private val binding by lazy {
        FragmentChildVipBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed; the QR code is fetched only after the benefits call finishes.
        lifecycleScope.launch {
            //获取VIP权益
            LoginViewModel.getVipBenefits()?.let {
                // When getVipBenefits returns null, neither the benefits nor the background are
                // set, but the QR code step below still runs.
                binding.vipBenefitView.setBenefits(it.benefitsList)
                // Landscape uses the landscape URL and any other orientation uses the portrait
                // one; the image is center-cropped first, then rounded with 12dp converted to
                // pixels.
                Glide.with(requireContext())
                    .load(if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) it.backgroundImageUrlLandscape else it.backgroundImageUrlPortrait)
                    .placeholder(R.drawable.shape_re_r12_gradient_415f61_395554)
                    .transform(CenterCrop(), RoundedCorners(requireContext().dpToPx(12)))
                    .into(object : CustomTarget<Drawable>() {
                        // When Glide clears the request, the background falls back to the
                        // placeholder it passes in, which may be null.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            binding.vipBenefitView.background = placeholder
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // The drawable becomes the view background, so it is drawn to the
                            // view's bounds instead of going into an ImageView.
                            binding.vipBenefitView.background = resource
                        }
                    })
            }
            // The returned URL is passed through without a null check.
            LoginViewModel.getMiniWallpaperWxaQrcode().let {
                binding.wallpaperMiniProgramView.setQrCodeUrl(it)
            }
        }
    }
}
