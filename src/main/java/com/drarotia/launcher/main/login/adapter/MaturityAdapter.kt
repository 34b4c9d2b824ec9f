/*
 * Shows renewal benefit descriptions in a RecyclerView, one text row per entry. Callers fill
 * benefits; onCreateViewHolder inflates the row and builds its binding by hand, then
 * onBindViewHolder casts each entry to User.RenewBenefit and writes its description.
 */
package com.drarotia.launcher.main.login.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sf.base.User
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.ItemDialogMaturityBinding

class MaturityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as Any, but any entry that is not a User.RenewBenefit throws ClassCastException when
     * its row is bound.
     */
    val benefits: ArrayList<Any> = arrayListOf()

    override fun getItemCount(): Int {
        return benefits.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates ViewHolder.
        val vh = holder as ViewHolder
        val bean = benefits[position] as User.RenewBenefit
        vh.binding.maturityText.text = bean.description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_maturity, parent, false)
        // If the layout lacks tv_item_maturity_name, row creation fails at once, naming the
        // missing ID.
        val nameView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_item_maturity_name)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_item_maturity_name)
            )
        return ViewHolder(ItemDialogMaturityBinding(view as LinearLayout, nameView))
    }

    class ViewHolder(val binding: ItemDialogMaturityBinding) : RecyclerView.ViewHolder(binding.rootLayout)
}
