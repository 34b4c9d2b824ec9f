/*
 * Shows a light app store screen with a tab menu and a matching pager of pages. Each time the view
 * model emits types, a home entry is put first, the tab menu is rebuilt by updateTerm and a new
 * pager adapter is installed over the same list, so tab index and page index always match.
 * selectedTerm is shared state: tab clicks change it and move the pager, and initViews and
 * updateTerm reapply it. Data is requested only when the view model holds no types yet.
 */
package com.drarotia.launcher.main.applight.appstore

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sf.base.LightAppOuterClass.LightAppType
import com.sf.base.lightAppType
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreBinding
import com.drarotia.launcher.main.applight.appstore.home.LightAppStoreHomeFragment
import com.drarotia.launcher.main.applight.appstore.item.LightAppStoreItemFragment
import com.drarotia.launcher.service.wallpaper.WallpaperService

class LightAppStoreFragment : BaseFragment() {

    private val viewModel: LightAppViewModel by viewModels()

    /**
     * Index of the selected tab and pager page, starting at the home entry; as a fragment field it
     * keeps its value when initViews runs again.
     */
    private var selectedTerm = 0

    private lateinit var binding: LayoutFragmentLightAppstoreBinding

    override fun getLayoutId(): Int = R.layout.layout_fragment_light_appstore

    override fun initViews() {
        binding = LayoutFragmentLightAppstoreBinding.bind(rootView)

        //attach to wallpaper service
        WallpaperService.getInstance().attachWithShadow(this)

        // Every emission replaces the adapter, so all pages are rebuilt for the new list; a null
        // result still gives the home tab alone.
        viewModel.types.observe(viewLifecycleOwner) { result ->
            val mutableList = mutableListOf<LightAppType>()
            // Home entry at position 0, marked by icon "main". Every fetched type is shifted by
            // one: a result of 3 types gives 4 tabs, and pages 1 to 3 use result[0] to result[2].
            mutableList.add(lightAppType {
                icon = "main"
            })
            if (result != null) {
                mutableList.addAll(result)
            }
            updateTerm(mutableList)
            binding.appLightContainer.adapter = object : FragmentStateAdapter(this) {

                override fun getItemCount(): Int {
                    return mutableList.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Position 0 is always the home entry, so it gets the home page and no type
                    // argument.
                    return if (position == 0) {
                        LightAppStoreHomeFragment()
                    } else {
                        val fragment = LightAppStoreItemFragment()
                        fragment.arguments = Bundle().apply {
                            // Hands this position's type to the item page under "key_type".
                            putString("key_type", mutableList[position].type)
                        }
                        fragment
                    }
                }

            }
        }

        // Swiping is turned off, so the pager moves only on tab clicks and stays in step with
        // selectedTerm.
        binding.appLightContainer.isUserInputEnabled = false
        // Restores the saved tab without animation.
        binding.appLightContainer.setCurrentItem(selectedTerm, false)

        //request data
        if (viewModel.types.value == null) {
            viewModel.request()
        }
    }

    /**
     * Rebuilds one child per entry in list order, so child index equals page index, which the
     * click handler relies on through getChildAt.
     */
    private fun updateTerm(it: List<LightAppType>) {
        binding.menuTerm.removeAllViews()
        it.forEachIndexed { index, tag ->
            val linearLayout = LinearLayout(binding.menuTerm.context)
            linearLayout.orientation = LinearLayout.VERTICAL
            linearLayout.gravity = Gravity.CENTER_HORIZONTAL
            linearLayout.setOnClickListener {
                // The click is dropped when isThrottled(500L) returns true.
                if (isThrottled(500L)) return@setOnClickListener

                // Clears the old tab first; the safe call skips it when no child exists at that
                // index.
                binding.menuTerm.getChildAt(selectedTerm)?.isSelected = false

                selectedTerm = index
                binding.menuTerm.getChildAt(selectedTerm)?.isSelected = true
                binding.appLightContainer.setCurrentItem(index, false)
            }
            // The container, icon and underline all get the selected state so their selector
            // drawables match.
            linearLayout.isSelected = selectedTerm == index

            AppCompatImageView(linearLayout.context).apply {
                if (tag.icon == "main")
                    load(R.drawable.icon_light_home)
                else
                    load(tag.icon)
                setImageTint(R.color.selector_light_menu_color)
                isSelected = selectedTerm == index
            }.also {
                linearLayout.addView(
                    it,
                    ViewGroup.LayoutParams(28.dp(linearLayout), 28.dp(linearLayout))
                )
            }

            View(linearLayout.context).apply {
                setBackgroundResource(R.drawable.shape_light_menu_selector_bg)
                isSelected = selectedTerm == index
            }.also {
                val params = LinearLayout.LayoutParams(16.dp(linearLayout), 2.dp(linearLayout))
                params.topMargin = 2.dp(linearLayout)
                linearLayout.addView(it, params)
            }

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The first tab gets a 26 dp top margin and every later tab gets 36 dp.
            params.topMargin = if (index == 0) 26.dp(binding.menuTerm) else 36.dp(binding.menuTerm)
            binding.menuTerm.addView(linearLayout, params)
        }
    }

}
