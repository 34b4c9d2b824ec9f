/*
 * Shows a designer's profile: it reads a user id from the fragment arguments, asks the view model
 * for that designer's info and fills the avatar, name and counters when it arrives. Below that, a
 * pager holds two tab fragments, each given the same user id. The fragment also handles back
 * presses through its child fragments first, listens for results from those children, and attaches
 * a tab mediator once.
 */
package com.drarotia.launcher.main.themestore.user

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.databinding.LayoutFragmentDesignerProfileBinding
import com.drarotia.launcher.main.themestore.v2.TabLayoutMediatorV2
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

class DesignerProfileFragment : Fragment() {

    /**
     * Order matters: index 0 and 1 are the pager positions that createFragment maps to the dynamic
     * and static wallpaper tabs.
     */
    internal val tabTitles = arrayOf(
        R.string.theme_store_dynamic,
        R.string.theme_store_menu_wallpaper
    )

    /**
     * Created on first use and kept for the fragment's whole life, so onCreateView hands back the
     * same root view each time.
     */
    internal val binding by lazy {
        LayoutFragmentDesignerProfileBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<DesignerProfileModel>()
    private var tabMediator: TabLayoutMediatorV2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Double the ViewPager2's internal touch slop so horizontal paging triggers less easily
        try {
            // Depends on ViewPager2's first child being its RecyclerView and on the private field
            // name; if the field is missing or blocked, the trace is printed and paging keeps the
            // default slop.
            val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            var touchSlop = touchSlopField[recyclerView] as Int
            touchSlop *= 2
            touchSlopField[recyclerView] = touchSlop
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        // Throws only when arguments are null; if a bundle exists without the key, getInt returns
        // 0 and that id is used.
        val userId =
            arguments?.getInt("key-user-id") ?: throw IllegalStateException("userId can not be null")
        viewModel.requestDesignerInfo(userId)

        viewModel.designerInfo.observe(viewLifecycleOwner) { info ->
            if (info == null) return@observe
            binding.avatar.load(info.avatar) {
                // Crops the avatar to a circle, then adds a white circular border.
                transform(
                    CircleCrop(),
                    CropCircleWithBorderTransformation(binding.root.context.dp(1.5f), Color.WHITE)
                )
            }
            binding.nickName.text = info.username
            binding.workCount.text = info.uploadCount.toString()
            binding.likeCount.text = info.highestPraise.toString()
        }

        binding.viewPager.apply {
            adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                // The count comes from tabTitles, so a title added without a matching
                // createFragment case throws when that page is built.
                override fun getItemCount(): Int = tabTitles.size

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> TabDesignerDynamicWallpaperFragment().apply {
                            arguments = Bundle().apply { putInt("key-user-id", userId) }
                        }
                        1 -> TabDesignerWallpaperFragment().apply {
                            arguments = Bundle().apply { putInt("key-user-id", userId) }
                        }
                        else -> throw IllegalStateException("Illegal $position")
                    }
                }
            }
            requireActivity().onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Back first pops child fragments; only with an empty child stack does the
                        // press go on.
                        if (childFragmentManager.backStackEntryCount > 0) {
                            childFragmentManager.popBackStack()
                        } else {
                            // Disabling this callback for the forwarded press keeps the dispatcher
                            // from calling it again, so the next handler or the activity gets the
                            // press; it is then re-enabled.
                            isEnabled = false
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                            isEnabled = true
                        }
                    }
                })
            // Receives "current-clicked-wallpaper" results set by child fragments, only while this
            // view's lifecycle is active.
            childFragmentManager.setFragmentResultListener(
                "current-clicked-wallpaper",
                viewLifecycleOwner,
                DesignerProfileTabListener(this@DesignerProfileFragment)
            )
        }

        // The null check keeps a single mediator per fragment instance, attached once even if the
        // view is created again.
        if (tabMediator == null) {
            tabMediator = TabLayoutMediatorV2(
                binding.tabLayout,
                binding.viewPager,
                DesignerProfileTabListener(this@DesignerProfileFragment)
            ).also { it.attach() }
        }
    }

    companion object
}
