/*
 * Shows `LocalAppFolder.App` entries as cards that the user taps to add an app to, or remove it
 * from, the custom app list kept by `AppCustomService`. Each card's background is either the app's
 * own background resource or a solid color sampled from its icon. A badge shows whether the
 * package is already in the service's list. A long press finishes the screen through the hosting
 * activity's back handling.
 */
package com.drarotia.launcher.main.app.custom.theme2

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutTheme2CustomAppItemBinding
import com.drarotia.launcher.main.app.LocalAppFolder
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.local.LocalAppService

class Theme2CustomAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the caller, which must also notify the adapter. Every element must be a
     * `LocalAppFolder.App`, since binding casts without checking.
     */
    val items = arrayListOf<Any>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val app = items[position] as LocalAppFolder.App

        holder as AppViewHolder

        holder.binding.apply {

            // A positive resource id selects a prebuilt background. The icon view is then set
            // transparent so that only that artwork shows.
            if (app.app.bgIconResId > 0) {

                bg.load(app.app.bgIconResId, 12)
                icon.load(Colors.colorTransparent)

            } else {

                // Clears any Glide load still targeting this recycled view, so an earlier card's
                // color cannot land here later.
                Glide.with(root.context).clear(bg)
                bg.setImageDrawable(null)
                // Sample a pixel near the icon's left edge to tint the card background
                app.app.icon?.toBitmapOrNull(72, 72, Bitmap.Config.ARGB_8888)?.let { bitmap ->
                    val centerColor = bitmap.getPixel(6, bitmap.height / 2)
                    // The alpha of the sampled pixel is kept, so a transparent edge pixel gives a
                    // transparent card. For the 72x72 bitmap the pixel read is (6, 36).
                    val cardColor = Utils.createColorDrawable(
                        Color.alpha(centerColor),
                        Color.red(centerColor),
                        Color.green(centerColor),
                        Color.blue(centerColor)
                    )

                    // Using the same drawable as placeholder shows the color at once instead of an
                    // empty frame while Glide loads.
                    Glide
                        .with(root.context)
                        .load(cardColor)
                        .placeholder(cardColor)
                        .into(bg)
                }

                icon.load(app.app.icon)
            }

            // A title from `LocalAppService` wins. `app.app.name` is used only when that lookup
            // returns null.
            title.text = LocalAppService.getInstance()
                .getAppTitle(title.context, app.app.pkg)
                ?: app.app.name

            // A null service list counts as empty. A match by package means the app is already
            // added.
            val bean = (AppCustomService.getInstance().apps.value ?: arrayListOf())
                .firstOrNull { it.pkgName == app.app.pkg }

            bageIcon.setBackgroundResource(
                if (bean == null) R.drawable.icon_theme2_custom_app_add
                else R.drawable.icon_theme2_custom_app_delete
            )

            // The click captures `bean` from bind time. Badge and action stay in step only if the
            // list is rebound after the service changes.
            holder.itemView.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // Entries with an empty package ignore taps.
                if (app.app.pkg.isNotEmpty()) {
                    if (bean == null) {
                        AppCustomService.getInstance().addCustomApp(app.app.pkg)
                    } else {
                        AppCustomService.getInstance().deleteCustomAppByPkg(app.app.pkg)
                    }
                }
            }

            holder.itemView.setOnLongClickListener {
                // Returns true even when throttled, so a long press never falls through to the
                // normal click.
                if (isThrottled(500L)) return@setOnLongClickListener true
                holder.itemView.context?.findActivity()?.onBackPressed()
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppViewHolder(
            LayoutTheme2CustomAppItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class AppViewHolder(val binding: LayoutTheme2CustomAppItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
