/*
 * Shows a dialog listing language names, checks the current one, and on confirm saves and applies
 * the matching language value. The names and values come from two string arrays and are paired by
 * position. A row tap goes through performItemClick to the list's item click listener. That
 * listener updates both the dialog's selectedIndex and the adapter's copy, then redraws. The
 * confirm button reads values[selectedIndex].
 */
package com.drarotia.launcher.language

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.dialog.BaseDialog
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.DialogLanguagesBinding
import com.drarotia.launcher.databinding.ItemLanguageRadioBinding

class LanguageChoiceDialog(context: Context) : BaseDialog(context) {

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogLanguagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val entries = context.resources.getStringArray(R.array.pref_language_entries).toList()
        val values = context.resources.getStringArray(R.array.pref_language_values).toList()
        // indexOf returns -1 when the saved choice is not among the values, so the first entry
        // (defaultIndex 0) is checked instead.
        var selectedIndex = values.indexOf(AppLocaleManager.getUserChoice(App.getInstance())).let {
            if (it >= 0) it else defaultIndex
        }
        val adapter = LangAdapter(context, entries, selectedIndex, binding.list)
        binding.list.adapter = adapter
        // This is the only place the selection changes. The dialog's copy is what confirm reads,
        // and the adapter's copy decides which checkbox is ticked, so both must be kept equal.
        binding.list.setOnItemClickListener { _, _, position, _ ->
            selectedIndex = position
            adapter.selectedIndex = position
            adapter.notifyDataSetChanged()
        }
        binding.confirmButton.setOnClickListener {
            // When isThrottled(500L) reports true, the tap is dropped before anything is saved.
            if (isThrottled(500L)) return@setOnClickListener
            val choice = values[selectedIndex]
            val app = App.getInstance()
            // The choice is stored first and then applied, so the saved preference matches the
            // locale that applyLocale sets.
            AppLocaleManager.setUserChoice(app, choice)
            AppLocaleManager.applyLocale(choice, true)
            dismiss()
        }
    }

    class LangAdapter(
        private val context: Context,
        private val entries: List<String>,
        var selectedIndex: Int,
        private val listView: ListView
    ) : BaseAdapter() {

        override fun getCount() = entries.size
        override fun getItem(position: Int) = entries[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = convertView ?: ItemLanguageRadioBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ).root
            // Rebound on every call so recycled rows report their current position
            view.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                listView.performItemClick(it, position, position.toLong())
            }
            val checkBox = view.findViewById<AppCompatCheckBox>(R.id.checkbox)
            view.findViewById<TextView>(R.id.language_name).text = entries[position]
            // Each call sets the checked state from selectedIndex, so a recycled row drops a stale
            // tick.
            checkBox.isChecked = position == selectedIndex
            return view
        }
    }
}
