/*
 * RecyclerView adapter that shows each renew benefit's description in a single text row. Callers
 * fill the public items list, and every entry must be a User.RenewBenefit because binding casts
 * it.
 */
package com.drarotia.launcher.main.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.User
import com.drarotia.launcher.membership.databinding.ItemDialogMaturityBinding

class MaturityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter never signals changes to this list itself, so the caller must call a notify
     * method after editing it.
     */
    val items = arrayListOf<Any>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).binding.run {
            val item = items[position] as User.RenewBenefit

            textView.run {
                text = item.description
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflates with attachToRoot set to false so that the RecyclerView attaches the row
        // itself.
        val binding = ItemDialogMaturityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemDialogMaturityBinding) : RecyclerView.ViewHolder(binding.root)

}
