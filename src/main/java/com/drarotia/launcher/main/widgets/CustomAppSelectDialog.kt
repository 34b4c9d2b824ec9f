/*
 * Shows a dialog with a vertical list of the apps held by LocalAppService. onCreate inflates the
 * binding, takes a single snapshot of the service's current app list, and copies it into the
 * adapter's item list. The list does not observe later changes to that data. show and dismiss wrap
 * the base calls in runCatching, so any exception they throw is dropped. The adapter's rows
 * throttle taps and pass the tapped item to the listener supplied at construction.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drarotia.launcher.base.dialog.BaseDialog
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutCustomAppItemBinding
import com.drarotia.launcher.databinding.LayoutCustomAppSelectDialogBinding
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo

class CustomAppSelectDialog protected constructor(context: Context) : BaseDialog(context) {
    private lateinit var binding: LayoutCustomAppSelectDialogBinding

    /**
     * Any throwable from the base dismiss is swallowed, so callers never see a failure here.
     */
    override fun dismiss() {
        runCatching {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background lets the inflated layout supply the only visible
        // background.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding = LayoutCustomAppSelectDialogBinding.inflate(LayoutInflater.from(context))

        val contentView = binding.root
        setContentView(contentView)

        // Reads the LiveData value once; a null value leaves the list empty, and apps loaded later
        // are not shown.
        val apps: List<LocalAppInfo>? = LocalAppService.getInstance().apps.value
        val adapter = CustomAppAdapter {
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                this@CustomAppSelectDialog.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            this.adapter = adapter
        }
        if (apps != null) {
            // The adapter owns a fixed list object, so it is refilled in place, and a full
            // notifyDataSetChanged follows because every row may have changed.
            val data = adapter.items
            data.clear()
            data.addAll(apps)
            adapter.notifyDataSetChanged()
        }
    }

    override fun show() {
        runCatching {
            super.show()
        }
    }

    companion object

    class CustomAppAdapter(val listener: (LocalAppInfo) -> Unit) :
        RecyclerView.Adapter<CustomAppViewHolder>() {
        val items = arrayListOf<LocalAppInfo>()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomAppViewHolder {
            val binding =
                LayoutCustomAppItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CustomAppViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CustomAppViewHolder, position: Int) {
            val item = items[position]
            val listener = listener
            val binding = holder.binding

            val icon = item.icon
            // A row is hidden only when it has neither an icon nor a name; the else branch makes
            // it visible again, because holders are recycled and may still be hidden from an
            // earlier item.
            if (icon == null && item.name.isEmpty()) {
                hide(binding.root)
            } else {
                show(binding.root)
            }

            binding.root.setOnClickListener {
                // Whenever isThrottled(500L) returns true, the tap is ignored and the listener is
                // not called.
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                listener.invoke(item)
            }
            // When the item carries no icon, the icon is looked up again by package name, and that
            // lookup may also come back null.
            binding.icon.load(
                item.icon ?: LocalAppService.getInstance().findAppInfo(item.pkg)?.icon
            )
            binding.name.text = item.name
        }
    }

    class CustomAppViewHolder(val binding: LayoutCustomAppItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
