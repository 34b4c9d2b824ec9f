/*
 * Builds the light app store home screen as rows of tappable icons inside binding.container. The
 * view model's app list flows into updateApps, which puts four fixed category entries first and
 * splits the combined list into rows of four, five and four. addAppRow inflates one item view per
 * entry, picks its icon and wires its click handling. Category taps navigate to an event route,
 * the trailing add entry opens the add route (after a login dialog when needed), and any other
 * entry starts LightAppContainerActivity. A history LiveData observer and a delete-event handler
 * keep the list refreshed.
 */
package com.drarotia.launcher.main.applight.appstore.home

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.media3.container.ServiceShortcuts
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.LightAppOuterClass.LightApp
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventDelLightApp
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreHomeBinding
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreHomeItemItemBinding
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.themestore.helper.LoginDialogHelper
import com.drarotia.launcher.main.themestore.listener.LoginDialogCallback
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.history.light.LightAppHistoryService
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * binding is lateinit and set at the top of initViews, so updateApps and addAppRow must only run
 * after initViews; the observers registered there ensure that.
 */
class LightAppStoreHomeFragment : BaseFragment() {
    private val homeViewModel: LightAppHomeViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    lateinit var binding: LayoutFragmentLightAppstoreHomeBinding
    override fun getLayoutId(): Int = R.layout.layout_fragment_light_appstore_home

    override fun initViews() {
        binding = LayoutFragmentLightAppstoreHomeBinding.bind(rootView)

        // Every new app list rebuilds all rows from scratch in updateApps; observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        homeViewModel.appsLiveData.observe(viewLifecycleOwner) {
            updateApps(it)
        }

        // Any emission of the history list, whatever its content, triggers a fresh request, so the
        // home rows are re-requested after history changes.
        LightAppHistoryService.getInstance().appsLive.observe(viewLifecycleOwner) {
            homeViewModel.requestApps()
        }

        // The initial refresh and request run only while the view model has no cached apps, so
        // recreating the view with a surviving view model does not request again here.
        if (homeViewModel.cachedApps.isEmpty()) {
            LightAppHistoryService.getInstance()
                .refreshDetail()
            homeViewModel.viewModelScope.launch {
                homeViewModel.requestApps()
            }
        }
    }

    private fun updateApps(items: List<LightApp>?) {
        // The four fixed category entries always occupy indices 0 to 3; their icon string, not
        // their type, decides the drawable and the click action in addAppRow, while type travels
        // with the entry in the navigation bundle.
        val appList = mutableListOf<LightApp>()
        appList.add(LightApp.newBuilder().apply {
            name = getString(R.string.light_app_hot_title)
            icon = "hot"
            type = "hot"
        }.build())
        appList.add(LightApp.newBuilder().apply {
            name = getString(R.string.light_app_new_title)
            icon = "new"
            type = "latest"
        }.build())
        appList.add(LightApp.newBuilder().apply {
            name = getString(R.string.light_app_video_title)
            icon = "video"
            type = "video_hot"
        }.build())
        appList.add(LightApp.newBuilder().apply {
            name = getString(R.string.light_app_game_title)
            icon = "game"
            type = "game_hot"
        }.build())
        // A null list adds nothing, leaving only the four category entries.
        items?.let {
            appList.addAll(it)
        }


        binding.container.let {
            // Rows are rebuilt from an empty container each time, so repeated updates do not stack
            // duplicate rows.
            it.removeAllViews()

            //第一行四个
            addAppRow(it, appList.take(4), 4)
            // Indices 4 to 8 form the five-wide middle row; with fewer than five fetched apps it
            // is padded, and with none it is skipped because addAppRow ignores empty lists.
            addAppRow(it, appList.filterIndexed { index, _ -> index in (4 until 9) }, 5)

            //最后一行
            val last = appList.filterIndexed { index, _ -> index in (9 until 12) }.toMutableList()
            // The add entry is appended after slicing, so it always closes the last row and that
            // row is never empty.
            last.add(LightApp.newBuilder().apply {
                name = getString(R.string.light_app_add_title)
                icon = "add"
                type = "add"
            }.build())
            addAppRow(it, last, 4)

        }
    }

    /**
     * Builds one horizontal row from items, padded up to count; a null or empty list adds no row
     * at all.
     */
    private fun addAppRow(rowParent: LinearLayout, items: List<LightApp>?, count: Int) {
        items?.takeIf { it.isNotEmpty() }?.let {
            val items = it.toMutableList()
            //不足的位置用空应用补齐
            if (items.size < count) {
                // This repeats exactly count minus size times; each padding entry is a default
                // instance with empty icon and name, which the check below hides.
                repeat((0 until count - items.size).count()) {
                    items.add(LightApp.getDefaultInstance())
                }
            }
            //添加行
            val row = LinearLayout(rowParent.context).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            items.forEach { app ->
                layoutInflater.inflate(
                    R.layout.layout_fragment_light_appstore_home_item_item,
                    row,
                    false
                ).let { itemView ->
                    val binding =
                        LayoutFragmentLightAppstoreHomeItemItemBinding.bind(itemView).apply {
                            // Only entries with both icon and name empty, such as the padding
                            // entries, are hidden; a hidden item still gets a listener and is
                            // still added to the row.
                            if (app.icon.isEmpty() && app.name.isEmpty()) {
                                root.hide()
                            } else {
                                root.show()
                            }

                            root.setOnClickListener {
                                // Taps are ignored while isThrottled(500L) reports true.
                                if (isThrottled(500L)) return@setOnClickListener
                                when (app.icon) {
                                    "hot", "new", "video", "game" -> {
                                        it.navigationV2(
                                            "drarotia://launcher/light/appstore/event",
                                            Bundle().apply {
                                                // The whole entry, including its type such as latest
                                                // or game_hot, is passed serialized under
                                                // key_light_app.
                                                putSerializable("key_light_app", app)
                                            })
                                    }

                                    "add" -> {
                                        // Adding requires a login; otherwise the login dialog runs
                                        // first and continues with lightAppAdd only on success.
                                        if (ServiceShortcuts.isLoggedIn(AccountService)) {
                                            lightAppAdd()
                                        } else {
                                            toLoginAndAdd()
                                        }
                                    }

                                    else -> {
                                        // Any other icon value means a fetched app, opened in the
                                        // container with a fixed referer.
                                        LightAppContainerActivity.start(
                                            it.context,
                                            app = app,
                                            referer = "light_appstore_home"
                                        )
                                    }
                                }
                            }

                            // An empty icon leaves the image view untouched; the reserved values
                            // map to bundled drawables and anything else is handed to load as an
                            // image source.
                            if (app.icon.isNotEmpty()) {
                                when (app.icon) {
                                    "hot" -> {
                                        icon.setImageResource(R.drawable.icon_light_app_hot)
                                    }

                                    "new" -> {
                                        icon.setImageResource(R.drawable.icon_light_app_new_app)
                                    }

                                    "video" -> {
                                        icon.setImageResource(R.drawable.icon_light_app_video)
                                    }

                                    "game" -> {
                                        icon.setImageResource(R.drawable.icon_light_app_game)
                                    }

                                    "add" -> {
                                        icon.setImageResource(R.drawable.icon_light_app_add)
                                    }

                                    else -> {
                                        icon.load(app.icon)
                                    }
                                }
                            }
                            name.text = app.name

                            // Portrait places items without side margins, landscape adds 10dp on
                            // each side, and every item gets a 50dp bottom margin.
                            ScreenUtils.isPortrait().let { p ->
                                val layoutParams =
                                    LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        if (p) {
                                            leftMargin = 0
                                            rightMargin = 0
                                        } else {
                                            leftMargin = 10.dp(row)
                                            rightMargin = 10.dp(row)
                                        }
                                        bottomMargin = 50.dp(row)
                                    }
                                row.addView(this.root, layoutParams)

                            }

                        }
                }
            }

            rowParent.addView(
                row, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    private fun lightAppAdd() {
        // Does nothing when the fragment is detached and has no context.
        context?.let {
            it.navigationV2("drarotia://launcher/light/appstore/add")
        }
    }

    private fun toLoginAndAdd() {
        // requireContext throws when the fragment is detached; that and any failure building or
        // showing the dialog are caught and only printed.
        try {
            LoginDialogHelper(
                requireContext(),
                loginViewModel,
                this@LightAppStoreHomeFragment,
                object :
                    LoginDialogCallback {
                    override fun onLogin() {
                        lightAppAdd()
                    }

                    // Closing the dialog without logging in does nothing, so the add flow is
                    // simply dropped.
                    override fun close() {

                    }

                }).show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On a delete event the history details are refreshed; the appsLive observer in initViews
     * re-requests apps whenever that history LiveData emits.
     */
    @Subscribe
    fun onDelLightApp(event: EventDelLightApp) {
        LightAppHistoryService.getInstance().refreshDetail()
    }
}
