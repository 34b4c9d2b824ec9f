/*
 * Shows the launcher's settings screen as a RecyclerView of icon-and-title tiles, and each tile
 * runs its own action when tapped. initViews binds the layout, installs SettingAdapter and adds an
 * item decoration whose spacing depends on orientation. The adapter picks one of two fixed entry
 * lists when it is built, and each SettingViewHolder draws one entry, wires a throttled click and
 * shows an unread badge on the upgrade tile. Holders share the upgrade state held by
 * UpgradeService: the adapter registers each holder's observer when its view is attached and
 * removes it when the view is detached.
 */
package com.drarotia.launcher.main.settings

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentSettingBinding
import com.drarotia.launcher.databinding.LayoutFragmentSettingItemBinding
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.update.UpgradeService

class SettingFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.layout_fragment_setting

    override fun initViews() {
        with(LayoutFragmentSettingBinding.bind(rootView)) {
            container.adapter = SettingAdapter(container.context)
            container.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // The base call zeroes outRect, so any side not set below stays 0.
                    super.getItemOffsets(outRect, view, parent, state)
                    // Orientation is read each time offsets are computed, but the adapter's entry
                    // list is fixed when the adapter is built.
                    if (ScreenUtils.isLandscape()) {
                        val position = parent.getChildAdapterPosition(view)
                        // Integer division makes this true only for positions 0 and 1 (for example
                        // 3 / 2 = 1), so only the first two tiles get the 32 dp left inset, while
                        // every tile gets 16 dp on the right.
                        if (position / 2 == 0) {
                            outRect.left = dpToPx(32, container)
                        }
                        outRect.right = dpToPx(16, container)
                    } else {
                        // In portrait the only offset is a 12 dp gap below each tile.
                        outRect.bottom = dpToPx(12, container)
                    }
                }
            })
        }
    }

    class SettingAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The list is chosen once, from the orientation at construction time, and both lists hold
         * the same eight entries in different orders. Each Triple holds a drawable id, a string id
         * and the action run on click, and SettingViewHolder.update branches on the drawable id.
         */
        private val items = if (ScreenUtils.isLandscape()) {
            // 横屏
            arrayListOf(
                Triple(R.drawable.icon_setting_mobile, R.string.sf_setting_mobile) {
                    // The mobile and Wi-Fi entries both open the wireless settings screen. A
                    // failure is only printed, so the exception does not propagate out of the
                    // click.
                    runCatching {
                        NetworkUtils.openWirelessSettings()
                    }.onFailure {
                        it.printStackTrace()
                    }
                },
                Triple(R.drawable.icon_setting_launcher, R.string.sf_setting_launcher_title) {
                    navigationV2(context, "drarotia://launcher/setting/desk")
                },
                Triple(R.drawable.icon_setting_wifi, R.string.sf_setting_wifi) {
                    runCatching {
                        NetworkUtils.openWirelessSettings()
                    }.onFailure {
                        it.printStackTrace()
                    }
                },
                Triple(R.drawable.icon_setting_privacy, R.string.sf_setting_privacy) {
                    // The agreement URL is percent-encoded by Uri.encode before
                    // appendQueryParameter applies its own encoding. The extra fullscreen=1
                    // parameter is passed along to the url route.
                    navigationV2(
                        context,
                        Uri.parse("drarotia://launcher/url")
                            .buildUpon()
                            .appendQueryParameter(
                                "url",
                                Uri.encode(
                                    AppLocaleManager.buildAgreementUrl("privacy_policy")
                                )
                            ).appendQueryParameter("fullscreen", "1")
                            .toString()
                    )
                },
                Triple(R.drawable.icon_setting_bluetooth, R.string.sf_setting_bluetooth) {
                    SystemService.getInstance().bluetoothService.openSettings()
                },
                Triple(R.drawable.icon_setting_upgrade, R.string.sf_setting_upgrade) {
                    navigationV2(context, "drarotia://launcher/upgrade")
                },
                Triple(R.drawable.icon_setting_hotpoint, R.string.sf_setting_hotpoint) {
                    // Starts the system Settings tethering activity by explicit component.
                    // runCatching without onFailure discards any exception, such as
                    // ActivityNotFoundException when that component is absent.
                    runCatching {
                        context.startActivity(
                            IntentUtils.getComponentIntent(
                                "com.android.settings",
                                "com.android.settings.Settings\$TetherSettingsActivity"
                            )
                        )
                    }
                },
                Triple(R.drawable.icon_setting_about, R.string.sf_setting_about) {
                    navigationV2(context, "drarotia://launcher/about")
                },
            )
        } else {
            // The portrait actions match the landscape ones entry for entry, so any change to an
            // action has to be made in both lists.
            arrayListOf(
                Triple(R.drawable.icon_setting_mobile, R.string.sf_setting_mobile) {
                    runCatching {
                        NetworkUtils.openWirelessSettings()
                    }.onFailure {
                        it.printStackTrace()
                    }
                },
                Triple(R.drawable.icon_setting_wifi, R.string.sf_setting_wifi) {
                    runCatching {
                        NetworkUtils.openWirelessSettings()
                    }.onFailure {
                        it.printStackTrace()
                    }
                },
                Triple(R.drawable.icon_setting_bluetooth, R.string.sf_setting_bluetooth) {
                    SystemService.getInstance().bluetoothService.openSettings()
                },
                Triple(R.drawable.icon_setting_hotpoint, R.string.sf_setting_hotpoint) {
                    runCatching {
                        context.startActivity(
                            IntentUtils.getComponentIntent(
                                "com.android.settings",
                                "com.android.settings.Settings\$TetherSettingsActivity"
                            )
                        )
                    }
                },
                Triple(R.drawable.icon_setting_launcher, R.string.sf_setting_launcher_title) {
                    navigationV2(context, "drarotia://launcher/setting/desk")
                },
                Triple(R.drawable.icon_setting_upgrade, R.string.sf_setting_upgrade) {
                    navigationV2(context, "drarotia://launcher/upgrade")
                },
                Triple(R.drawable.icon_setting_privacy, R.string.sf_setting_privacy) {
                    navigationV2(
                        context,
                        Uri.parse("drarotia://launcher/url")
                            .buildUpon()
                            .appendQueryParameter(
                                "url",
                                Uri.encode(
                                    AppLocaleManager.buildAgreementUrl("privacy_policy")
                                )
                            ).appendQueryParameter("fullscreen", "1")
                            .toString()
                    )
                },
                Triple(R.drawable.icon_setting_about, R.string.sf_setting_about) {
                    navigationV2(context, "drarotia://launcher/about")
                },
            )
        }

        /**
         * There is a single view type, so every holder is a SettingViewHolder. attachToRoot is
         * false because RecyclerView adds the item view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = LayoutFragmentSettingItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SettingViewHolder(binding = binding)
        }

        override fun getItemCount(): Int = items.size

        /**
         * The cast holds because onCreateViewHolder creates only SettingViewHolder instances.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as SettingViewHolder).update(items[position])
        }

        /**
         * observeForever has no lifecycle owner, so this registration lasts until
         * onViewDetachedFromWindow removes the same observer instance. The two overrides must stay
         * paired, or a holder keeps receiving updates after its view leaves the screen.
         */
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            (holder as SettingViewHolder).run {
                super.onViewAttachedToWindow(this)
                UpgradeService.getInstance().updateEntity.observeForever(updateObserver)
            }
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            (holder as SettingViewHolder).run {
                super.onViewDetachedFromWindow(this)
                UpgradeService.getInstance().updateEntity.removeObserver(updateObserver)
            }
        }
    }

    class SettingViewHolder(val binding: LayoutFragmentSettingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on every bind. Because it is lateinit, reading it before the first update call
         * throws.
         */
        lateinit var item: Triple<Int, Int, () -> Any?>

        /**
         * There is one observer per holder, created with the holder, so the identical instance is
         * added on attach and removed on detach.
         */
        val updateObserver = UpdateObserver(this)

        fun update(item: Triple<Int, Int, () -> Any?>) = binding.run {
            this@SettingViewHolder.item = item
            // A laboratory entry is hidden with invisible, which keeps its slot in the list. It
            // returns before the icon, title, badge and click listener are set.
            if (item.first == R.drawable.icon_setting_laboratory) {
                root.invisible()
                return@run
            }
            // This is needed because a recycled view may have been made invisible by the branch
            // above.
            root.show()
            icon.setImageResource(item.first)
            title.text = title.context.getString(item.second)
            // The badge reflects the upgrade value current at bind time and is shown only when
            // that value is non-null and reports an update. Every other tile hides it explicitly,
            // because a recycled view may still be showing it.
            if (item.first == R.drawable.icon_setting_upgrade) {
                val entity = UpgradeService.getInstance().updateEntity.value
                if (entity != null && entity.isHasUpdate)
                    unread.show()
                else
                    unread.gone()
            } else
                unread.gone()

            // The listener runs the item passed to this bind and replaces any listener left from
            // an earlier bind of the same view.
            root.setOnClickListener {
                // Ignore repeated clicks within 500 ms
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                item.third()
            }
        }
    }
}
