/*
 * Wraps one ranked-app row and binds its layout once, when the holder is created.
 */
package com.drarotia.launcher.main.appstore.port

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.databinding.LayoutFragmentTopItemBinding

class TopHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = LayoutFragmentTopItemBinding.bind(itemView)
}
