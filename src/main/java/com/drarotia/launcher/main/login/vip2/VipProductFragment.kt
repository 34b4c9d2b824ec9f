/*
 * Shows VIP products in tabs and starts payment for the chosen one. Products load through
 * LoginViewModel, and each non-empty group becomes a tab whose InnerFragment reports its selection
 * back as a child fragment result. The open button reads selectedProduct and agreementChecked. If
 * the agreement is not checked it shakes the agreement row; otherwise it opens VipPayHelper's pay
 * dialog and sends "ConfirmDataKey" to the parent. Destroying the view cancels VipPayHelper's
 * shared polling job and clears "TransferDataKey" on the parent manager.
 */
package com.drarotia.launcher.main.login.vip2

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.sf.base.User
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.login.vip.VipPayHelper
import com.drarotia.launcher.membership.R
import com.drarotia.launcher.membership.databinding.FragmentVipProductBinding
import kotlinx.coroutines.launch

open class VipProductFragment : Fragment() {

    /**
     * Inflated lazily and kept for the fragment's lifetime, so a recreated view returns the same
     * root again.
     */
    val binding: FragmentVipProductBinding by lazy { createBinding() }

    /**
     * Only the open button reads these: a null product makes a tap do nothing, and an unchecked
     * agreement blocks payment.
     */
    var selectedProduct: User.VipProduct? = null
    var agreementChecked: Boolean = false

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // pollingJob belongs to VipPayHelper, not this fragment, so it must be cancelled and
        // nulled here or it keeps running after the view is gone.
        VipPayHelper.pollingJob?.cancel()
        VipPayHelper.pollingJob = null

        parentFragmentManager.clearFragmentResultListener("TransferDataKey")
        parentFragmentManager.clearFragmentResult("TransferDataKey")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With swiping off, pages change only through the tabs; isSaveEnabled false stops
        // ViewPager2 saving and restoring its own state.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.isSaveEnabled = false
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.vipAgreementCheckbox.setOnCheckedChangeListener(VipCheckedChangeListener(this))

        hide(binding.productContainer)
        show(binding.loading)
        // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed before
        // getVipProducts returns.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = LoginViewModel.getVipProducts()
            show(binding.productContainer)
            hide(binding.loading)

            val tabs = ArrayList<TabItem>()

            // A group becomes a tab only if its key is present and its list is non-empty. The
            // order is therefore normal, then joint, and with both empty the pager has no pages.
            result["normal"]?.run {
                if (this.isNotEmpty()) {
                    tabs.add(TabItem("normal", getString(R.string.vip_member), this))
                }
            }
            result["joint"]?.run {
                if (this.isNotEmpty()) {
                    tabs.add(TabItem("joint", getString(R.string.joint_member), this))
                }
            }

            // Registered before the adapter exists, so the first product each page reports on
            // creation reaches it. The pages' parentFragmentManager is this childFragmentManager.
            childFragmentManager.setFragmentResultListener(
                "VipProductChanged", viewLifecycleOwner, VipProductTabResultListener(this@VipProductFragment)
            )

            val viewPager = binding.viewPager
            viewPager.adapter = object : FragmentStateAdapter(
                childFragmentManager, lifecycle
            ) {
                override fun getItemCount(): Int = tabs.size
                override fun createFragment(position: Int): Fragment {
                    val item = tabs[position]
                    // Both keys build the same InnerFragment from their own products. tabs only
                    // ever holds these two keys.
                    return when (item.key) {
                        "normal" -> {
                            val list = item.products
                            val fragment = InnerFragment()
                            val data = Bundle()
                            data.putSerializable(
                                "products", ArrayList(list)
                            )
                            fragment.arguments = data
                            fragment
                        }

                        "joint" -> {
                            val list = item.products
                            val fragment = InnerFragment()
                            val data = Bundle()
                            data.putSerializable(
                                "products", ArrayList(list)
                            )
                            fragment.arguments = data
                            fragment
                        }

                        else -> throw IllegalArgumentException("Unknown Tab Key")
                    }
                }

                // getItemId and containsItem must use the same key-hash formula so
                // FragmentStateAdapter can tell which existing page fragments still match a tab.
                override fun getItemId(position: Int): Long {
                    return tabs[position].key.hashCode().toLong()
                }

                override fun containsItem(itemId: Long): Boolean {
                    return tabs.any { it.key.hashCode().toLong() == itemId }
                }
            }

            // The last argument acts as TabLayoutMediator's tab configuration strategy; false
            // turns off rebuilding the tabs when adapter data changes.
            TabLayoutMediator(binding.tabLayout, viewPager, false, VipProductTabResultListener(tabs)).attach()
        }


        binding.tvOpenVip.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            val product = selectedProduct ?: return@setOnClickListener

            if (!agreementChecked) {
                // Slides the row from -30 to 30 to 0 px in 100 ms; repeatCount 1 plays it twice.
                ObjectAnimator.ofFloat(
                    binding.vipAgreementContainer, "translationX", -30.0f, 30.0f, 0.0f
                ).apply {
                    duration = 100
                    repeatCount = 1
                    start()
                }
                ToastUtils.showShort(getString(R.string.read_and_agree_before_action))
            } else {
                // The providers are lambdas, so the QR code is created and its status queried only
                // when the dialog calls them.
                VipPayHelper.showVipPayDialog(
                    owner = requireActivity(),
                    title = product.name,
                    description = if (product.isContractRequired) getString(R.string.open_alipay_scan_to_pay) else "",
                    purchaseVipResponseProvider = {
                        return@showVipPayDialog LoginViewModel.createVipQrcode(product.productId)
                    },
                    paymentStatusQueryProvider = {
                        return@showVipPayDialog LoginViewModel.getVipQrcodeStatus(it)
                    }
                )
                // Sent on the parent's manager with an empty Bundle, right after the dialog is
                // shown.
                parentFragmentManager.setFragmentResult("ConfirmDataKey", Bundle())
            }
        }
    }

    /**
     * Inflated without a parent; open so subclasses can swap the binding behind the final
     * onCreateView.
     */
    open fun createBinding(): FragmentVipProductBinding {
        return FragmentVipProductBinding.bind(layoutInflater.inflate(R.layout.fragment_vip_product, null, false))
    }

    companion object {
        const val INITIAL_TAB = 0
    }

    /**
     * One tab's page: lists the "products" it is given and reports the chosen one to the parent
     * under "VipProductChanged" (value under "TransferDataKey"). The first product starts chosen.
     */
    class InnerFragment : Fragment() {
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
            // Missing arguments or entries that are not products give an empty list, which shows
            // nothing and reports nothing.
            val products = (arguments?.getSerializable("products") as? ArrayList<*>)
                ?.filterIsInstance<User.VipProduct>().orEmpty()
            // lateinit lets the click lambda refer to the adapter it is being passed to.
            lateinit var adapter: VipProductAdapter
            // Each wrapper is copied with isSelected true only where its product equals the tapped
            // one: tapping B in [A, B, C] gives [false, true, false].
            adapter = VipProductAdapter { product ->
                // The highlight moves to the tapped product.
                adapter.submitList(adapter.currentList.map { it.copy(isSelected = it.vipProduct == product) })
                reportSelected(product)
            }
            // The first product starts highlighted and is reported at once, so the parent has a
            // selection before any tap.
            adapter.submitList(products.mapIndexed { index, p -> VipProductWrapper(p, index == 0) })
            products.firstOrNull()?.let { reportSelected(it) }
            return RecyclerView(inflater.context).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                this.adapter = adapter
            }
        }

        private fun reportSelected(product: User.VipProduct?) {
            parentFragmentManager.setFragmentResult(
                "VipProductChanged", Bundle().apply { putSerializable("TransferDataKey", product) }
            )
        }
    }
}
