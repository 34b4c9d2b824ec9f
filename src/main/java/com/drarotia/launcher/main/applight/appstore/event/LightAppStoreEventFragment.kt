/*
 * Shows a dialog that lists light apps in a grid, loaded for the type of one light app passed in
 * the arguments. initViews binds the layout, sets the title from that app, and attaches an adapter
 * and a spacing decoration. It then gives the view model the app's type as its keyword and copies
 * each emitted list into the adapter. A request is made only while the live data has no value, so
 * a rebuilt view reuses a list that is already loaded. Tapping the backdrop goes back, and tapping
 * an item opens it in the container activity.
 */
package com.drarotia.launcher.main.applight.appstore.event

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.LightAppOuterClass.LightApp
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreEventBinding
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreEventItemBinding
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity

class LightAppStoreEventFragment : BaseDialogFragment() {

    private lateinit var binding: LayoutFragmentLightAppstoreEventBinding

    private val viewModelDelegate: LightAppEventViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.layout_fragment_light_appstore_event

    override fun initViews() {
        binding = LayoutFragmentLightAppstoreEventBinding.bind(rootView)
        binding.root.setOnClickListener {
            if (!isThrottled(500L)) {
                activity?.onBackPressed()
            }
        }

        val b = binding.content
        // A missing argument, or one that is not a LightApp, yields null, so the title and keyword
        // fall back to empty strings.
        val lightApp = arguments?.getSerializable("key_light_app") as? LightApp

        binding.title.text = lightApp?.name.orEmpty()

        val adapter = LightAppStoreEventAdapter()
        b.adapter = adapter
        // This sets 30dp of horizontal padding on both sides, replacing the layout's values, and
        // keeps the existing top and bottom padding.
        b.setPadding(
            30.dpToPx(b),
            b.paddingTop,
            30.dpToPx(b),
            b.paddingBottom,
        )
        b.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the first row of six items gets extra top spacing
                when (parent.getChildAdapterPosition(view) / 6) {
                    0 -> {
                        outRect.top = 35.dpToPx(b)
                    }
                }
                // Each item gets 7dp on both sides, so neighbours are 14dp apart and edge items
                // sit 37dp from the list border, counting the 30dp padding.
                outRect.left = 7.dpToPx(b)
                outRect.right = 7.dpToPx(b)
                outRect.bottom = 40.dpToPx(b)
            }
        })

        viewModelDelegate.keyword = lightApp?.type.orEmpty()
        viewModelDelegate.appsLiveData.observe(viewLifecycleOwner) { list ->
            adapter.apps.clear()
            adapter.apps.addAll(list)
            adapter.notifyDataSetChanged()
        }

        if (viewModelDelegate.appsLiveData.value == null) {
            viewModelDelegate.request()
        }
    }

    companion object

    class LightAppStoreEventViewHolder(val binding: LayoutFragmentLightAppstoreEventItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LightAppStoreEventAdapter : RecyclerView.Adapter<LightAppStoreEventViewHolder>() {
        val apps = ArrayList<LightApp>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LightAppStoreEventViewHolder {
            val binding = LayoutFragmentLightAppstoreEventItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return LightAppStoreEventViewHolder(binding)
        }

        override fun onBindViewHolder(holder: LightAppStoreEventViewHolder, position: Int) {
            val app = apps[position]
            // Entries with both an empty icon and an empty name are hidden rather than removed, so
            // they still take an adapter position in the six-per-row spacing.
            if (app.icon.isEmpty() && app.name.isEmpty()) {
                holder.binding.root.hide()
            } else {
                holder.binding.root.show()
            }
            // The listener is set again on every bind so that it captures the app at the current
            // position, not the one the recycled holder showed before.
            holder.binding.root.setOnClickListener {
                if (!isThrottled(500L)) {
                    LightAppContainerActivity.start(it.context, app, "light_appstore_event")
                }
            }
            holder.binding.icon.load(app.icon)
            holder.binding.name.text = app.name
        }

        override fun getItemCount(): Int = apps.size
    }
}
