/*
 * Shows the user's profile header (avatar, name, membership state) above a two-page pager that
 * holds watch history and purchase orders. Account data is requested once per view and then
 * rendered by updateInfo each time the observed user info changes to a non-null value. The shared
 * edit toolbar talks to the pages only through fragment results on childFragmentManager: toolbar
 * clicks go out under fixed keys, and pages send back the selection count and toolbar visibility.
 * The page-change callback is registered in onViewCreated and removed in onDestroyView.
 */
package com.drarotia.launcher.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.sf.base.User
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setResultListeners
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.themestore.v2.TabLayoutMediatorV2
import com.drarotia.launcher.mine.purchase_order.PurchaseOrderFragment
import com.drarotia.launcher.mine.watch_history.WatchHistoryFragment
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.themes.playlet.R
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetMineBinding

class PlayLetMineFragment : Fragment() {

    companion object {
        const val initialValue: Int = 0
    }

    /**
     * Tab titles; the array size sets the page count, and each index must line up with the
     * matching case in createFragment.
     */
    private val mTabsRes by lazy {
        arrayOf(
            getString(R.string.watch_history), getString(R.string.purchase_order)
        )
    }

    val binding by lazy { LayoutFragmentPlayLetMineBinding.inflate(layoutInflater) }
    private var tabMediator: TabLayoutMediatorV2? = null

    /**
     * Only page 0 (watch history) gets the edit toolbar; moving to any other page hides it.
     */
    private val onPageCallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                binding.editableToolView.showView()
            } else {
                binding.editableToolView.hideView()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so each recreated view adds exactly one
        // callback and removes it again.
        binding.mineViewPager.unregisterOnPageChangeCallback(onPageCallBack)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts a refresh; the result arrives through the userInfoData observer below.
        AccountService.getInstance().fetchUserInfo()

        // Repeated equal values are dropped, and null values are skipped, so the header keeps the
        // last info it rendered.
        AccountService.getInstance().userInfoData.distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    updateInfo(it)
                }
            }

        binding.mineViewPager.let {

            // Swiping is off, so pages change only by tapping tabs.
            it.isUserInputEnabled = false

            it.adapter = object : FragmentStateAdapter(
                childFragmentManager, viewLifecycleOwner.lifecycle
            ) {
                override fun getItemCount(): Int = mTabsRes.size

                // Adding a page needs both a new title in mTabsRes and a case here; any position
                // without a case throws.
                override fun createFragment(position: Int): Fragment = when (position) {
                    0 -> WatchHistoryFragment()
                    1 -> PurchaseOrderFragment()
                    else -> throw IllegalStateException("Illegal position $position, implement in PlayLetMineFragment")
                }

            }
            // The mediator is created and attached only once per fragment instance, while the
            // adapter is set again on every onViewCreated.
            if (tabMediator == null) {
                tabMediator = TabLayoutMediatorV2(binding.mineTabLayout, it) { tab, position ->
                    tab.text = mTabsRes[position]
                }.also { mediator -> mediator.attach() }
            }
        }

        binding.mineViewPager.registerOnPageChangeCallback(onPageCallBack)

        binding.editableToolView.apply {
            // Each toolbar action is sent as an empty-bundle fragment result; child pages
            // listening on these keys carry out the edit, cancel or delete.
            onEditClickListener = {
                childFragmentManager.setFragmentResult("edit", Bundle())
            }
            onCancelClickListener = {
                childFragmentManager.setFragmentResult("cancel", Bundle())
            }
            onDeleteClickListener = {
                childFragmentManager.setFragmentResult("delete", Bundle())
            }
        }

        binding.signUpMemberShip.setOnClickListener {
            // Ignore repeated taps within 500 ms
            if (isThrottled(500L)) return@setOnClickListener

            navigation("drarotia://launcher/play_let/vip/pay")
        }

        // "selected_watched" carries the selected count as a string, and a missing value leaves
        // the toolbar unchanged. The visibility flag is read under the request key itself.
        setResultListeners(childFragmentManager,
            "selected_watched" to { _: String, bundle: Bundle ->
                bundle.getString("selected_watched")?.let { selectedCount -> binding.editableToolView.setSelectedCount(selectedCount) }
            },
            "toggle_edit_tool_bar_visible" to { requestKey: String, bundle: Bundle ->
                if (bundle.getBoolean(requestKey)) {
                    binding.editableToolView.showView()
                } else {
                    binding.editableToolView.hideView()
                }
            })
    }

    private fun updateInfo(userInfo: User.UserInfo) {
        binding.userAvatar.load(userInfo.avatar) { transform(CircleCrop()) }
        binding.userName.text = userInfo.username

        // The comparison with true makes a null flag count as not a member.
        if (userInfo.isShortVideoVip == true) {
            if (userInfo.shortVideoVipInfo.showRenew == true) {
                binding.signUpMemberShip.showView()
                binding.signUpMemberShip.text = getString(R.string.renew)
            } else {
                binding.signUpMemberShip.hideView()
            }
            // expirationTime is multiplied by 1000 before formatting, so a value of 86400 becomes
            // 86400000 ms and is printed as yyyy-MM-dd.
            binding.userInfo.text = getString(
                R.string.membership_expiry_date,
                TimeUtils.millis2String(userInfo.shortVideoVipInfo.expirationTime * 1000, "yyyy-MM-dd")
            )
            binding.userInfo.setTextColor(ContextCompat.getColor(requireContext(), Colors.colorYellow05))
            // An empty identifier hides the VIP icon instead of loading nothing into it.
            if (userInfo.shortVideoVipInfo.vipIdentifier.isNotEmpty()) {
                binding.vipIcon.showView()
                binding.vipIcon.load(userInfo.shortVideoVipInfo.vipIdentifier)
            } else {
                binding.vipIcon.hideView()
            }
        } else {
            // Non-members always see the sign-up button with the activate text, and no VIP icon.
            binding.vipIcon.hideView()
            binding.signUpMemberShip.showView()
            binding.signUpMemberShip.text = getString(R.string.activate_now)
            binding.userInfo.text = getString(R.string.membership_not_activated)
            binding.userInfo.setTextColor(ContextCompat.getColor(requireContext(), Colors.colorWhite01_60))
        }
    }
}
