/*
 * Builds the portrait app store screen: a tab strip tied to a ViewPager2 whose pages come from
 * AppStorePortFragmentStateAdapter, plus search and voice search entries that route to the search
 * page. initViews binds rootView, so the layout from getLayoutId must already be inflated. Once
 * binding is stored, onCreateView returns its root and initViews returns at once, so the pager and
 * listeners are set up only once.
 */
package com.drarotia.launcher.main.appstore.port

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentAppstorePortraitBinding
import com.drarotia.launcher.router.navigationV2

class AppStoreFragmentPortrait : BaseFragment() {

    /**
     * Null until initViews finishes; a non-null value means the view is fully built.
     */
    var binding: LayoutFragmentAppstorePortraitBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_appstore_portrait
    }

    init {
        LogUtils.d("AppStoreFragmentPortrait___init_")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Tab titles in adapter page order; getString needs an attached context, so this must not be
     * read before attachment.
     */
    val kindArray by lazy {
        arrayOf(
            getString(R.string.section_recommend),
            getString(R.string.section_category),
            getString(R.string.section_ranking),
            getString(R.string.section_app_management)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // reuse the already bound view
        binding?.let {
            return it.root
        }
        LogUtils.d("isPortrait____" + ScreenUtils.isPortrait())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.d("onHiddenChanged____")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume___")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun initViews() {
        // A second call returns here, so no second adapter, mediator or listener is added.
        binding?.apply {
            return
        }
        LogUtils.d("app store__port__")
        val bind = LayoutFragmentAppstorePortraitBinding.bind(rootView)
        bind.appstoreContentVp.adapter = AppStorePortFragmentStateAdapter(this)
        // The pager's page and adapter state are not saved or restored with the view hierarchy.
        bind.appstoreContentVp.isSaveEnabled = false
        bind.appstoreContentVp.isUserInputEnabled = false
        // With autoRefresh true, the tabs are rebuilt whenever the adapter's data changes;
        // AppStoreTabSetup configures each tab by position.
        val tabLayoutMediator =
            TabLayoutMediator(
                bind.appstoreKindTab,
                bind.appstoreContentVp,
                true,
                AppStoreTabSetup(bind, this@AppStoreFragmentPortrait)
            )
        tabLayoutMediator.attach()

        bind.searchView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isThrottled(500L)) {
                    return
                }
                navigationV2(context, "drarotia://launcher/app/search")
            }
        })
        bind.voiceSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isThrottled(500L)) {
                    return
                }
                // Same route as the search box; only the voiceSearchShow flag in the bundle
                // differs.
                navigationV2(
                    context,
                    "drarotia://launcher/app/search",
                    Bundle().apply { putBoolean("voiceSearchShow", true) })
            }
        })
        // Assigned last, so the early return only skips a view whose listeners are all set.
        binding = bind
    }
}
