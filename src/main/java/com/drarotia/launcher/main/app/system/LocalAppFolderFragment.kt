/*
 * Presents a dialog listing a folder of apps in a grid under a title, both read from the fragment
 * arguments under the two companion keys. `initViews` binds the layout, sets padding and first-row
 * spacing, and fills the nested adapter once from the arguments. Tapping the backdrop goes back.
 * Tapping an app does one of three things. It adds the app to the custom list when the navigator
 * bar is enabled. Otherwise it opens the app's uri when there is one, or records history and
 * launches the package.
 */
package com.drarotia.launcher.main.app.system

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentAppFolderBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppFolderItemBinding
import com.drarotia.launcher.main.navigator.navigatorBarEnabled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.utils.launchPackage

class LocalAppFolderFragment : BaseDialogFragment() {

    companion object {
        /**
         * Argument keys: a serializable `List<LocalAppInfo>` and a title string. They must be set
         * before the fragment builds its views.
         */
        const val KEY_LOCAL_APP = "key_local_app"
        const val KEY_LOCAL_APP_TITLE = "key_local_app_title"
    }

    override fun getLayoutId() = R.layout.layout_fragment_app_folder

    /**
     * Assigned in `initViews` from the already inflated root view. It must not be read earlier.
     */
    lateinit var binding: LayoutFragmentAppFolderBinding

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        binding = LayoutFragmentAppFolderBinding.bind(rootView)
        binding.root.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            activity?.onBackPressed()
        }

        // A missing argument or a non-List value yields null and leaves the grid empty. The
        // element type is not checked here.
        val apps = arguments?.getSerializable(KEY_LOCAL_APP) as? List<LocalAppInfo>
        val title = arguments?.getString(KEY_LOCAL_APP_TITLE)
        // A missing title shows as empty text rather than leaving the layout's default.
        binding.title.text = title ?: ""

        val adapter = LocalAppFolderAdapter()
        binding.content.adapter = adapter
        // Sets only the horizontal padding to 30 dp and keeps the vertical padding as it was.
        binding.content.setPadding(
            30.dp(binding.content),
            binding.content.paddingTop,
            30.dp(binding.content),
            binding.content.paddingBottom
        )
        binding.content.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the first row gets extra top spacing; the row width depends on orientation
                if (ScreenUtils.isLandscape()) {
                    // Position 5 gives 5/6=0 in landscape and gets the 35 dp top gap. In portrait,
                    // 5/4=1, so it does not. A position of -1 also divides to 0 and gets the gap.
                    if ((parent.getChildAdapterPosition(view) / 6) == 0) {
                        outRect.top = 35.dp(binding.content)
                    }
                } else {
                    if ((parent.getChildAdapterPosition(view) / 4) == 0) {
                        outRect.top = 35.dp(binding.content)
                    }
                }
                // Each cell gets 7 dp per side. Neighbours end up 14 dp apart, and outer cells sit
                // 37 dp from the list edge including padding.
                outRect.left = 7.dp(binding.content)
                outRect.right = 7.dp(binding.content)
                outRect.bottom = 40.dp(binding.content)
            }
        })

        // The adapter list is refilled and redrawn only when the argument list was present.
        apps?.let {
            adapter.apps.clear()
            adapter.apps.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    class LocalAppFolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Filled once by the fragment and read at bind time.
         */
        val apps = arrayListOf<LocalAppInfo>()

        override fun getItemCount() = apps.size

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val app = apps[position]

            holder as LocalAppFolderViewHolder

            holder.binding.apply {
                // Entries with neither icon nor name are hidden. The else branch is needed so a
                // recycled view hidden before shows again.
                if (app.icon == null && app.name.isEmpty()) {
                    root.hide()
                } else {
                    root.show()
                }

                root.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    // Order matters. The navigator bar flag overrides both uri navigation and
                    // direct launch.
                    if (navigatorBarEnabled) {
                        AppCustomService.getInstance().addCustomApp(app.pkg)
                    } else if (app.uri.isNotEmpty()) {
                        it.navigationV2(app.uri)
                    } else {
                        // History is saved before the launch call, so the tap is recorded whatever
                        // the launch does.
                        AppHistoryService.getInstance().saveAction(app.pkg)
                        launchPackage(pkg = app.pkg)
                    }
                }

                // Without its own icon, the entry's icon is looked up by package. The load
                // receives null if `LocalAppService` finds nothing.
                imageView.load(
                    app.icon ?: LocalAppService.getInstance().findAppInfo(app.pkg)?.icon
                )
                textView.text = app.name
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return LocalAppFolderViewHolder(
                LayoutFragmentAppFolderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    class LocalAppFolderViewHolder(val binding: LayoutFragmentAppFolderItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
