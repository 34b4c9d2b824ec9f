package com.drarotia.launcher.main.inbox

import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.text.buildSpannedString
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.sf.base.Inbox
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.colorOf
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.hideGone
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentInboxBinding
import com.drarotia.launcher.databinding.LayoutFragmentInboxItemBinding
import com.drarotia.launcher.router.navigationV2

class InboxFragment : BaseFragment() {

    private val viewModel: InboxViewModel by viewModels()

    class InboxViewHolder(val binding: LayoutFragmentInboxItemBinding) : RecyclerView.ViewHolder(binding.root)

    class InboxAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val items = ArrayList<Inbox.InboxMesage>()
        var unReadListener: ((Inbox.InboxMesage) -> Unit)? = null

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return InboxViewHolder(LayoutFragmentInboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because only InboxViewHolder is ever created.
            holder as InboxViewHolder
            val item = items[position]
            val binding = holder.binding
            if (item.read) {
                binding.unread.hide()
            } else {
                binding.unread.show()
            }
            binding.title.text = buildSpannedString {
                // Only the title is coloured; the content follows after two spaces in the default
                // colour.
                append(item.title, ForegroundColorSpan(colorOf(R.color.SF_Color02, binding.title)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append("  " + item.content)
            }
            // createTime is in seconds
            binding.date.text = TimeUtils.millis2String(item.createTime * 1000, "MM月dd日")

            binding.root.setOnClickListener {
                // Ignore repeated clicks within 500 ms
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                // Only the dot view changes here; item.read is untouched, so a later rebind shows
                // the dot again from item.read.
                binding.unread.hide()
                if (!item.read) {
                    unReadListener?.invoke(item)
                }
                // A URL wins over content; a message with neither is only marked read on click.
                if (item.url.isNotEmpty()) {
                    it.navigationV2(item.url)
                } else if (item.content.isNotEmpty()) {
                    it.context.navigationV2("drarotia://launcher/inbox/content", Bundle().apply {
                        // The whole message goes in the bundle; the content page reads it back
                        // under this key.
                        putSerializable("key_inbox_message", item)
                    })
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_inbox
    }

    override fun initViews() {
        val binding = LayoutFragmentInboxBinding.bind(rootView)
        val adapter = InboxAdapter()
        binding.content.adapter = adapter
        viewModel.messages.observe(viewLifecycleOwner) {
            // The adapter keeps its old rows here; they are just hidden behind the empty state.
            if (it.isNullOrEmpty()) {
                binding.content.hide()
                binding.emptyIcon.show()
                binding.emptyTitle.show()
                return@observe
            }
            binding.content.show()
            binding.emptyIcon.hideGone()
            binding.emptyTitle.hideGone()
            adapter.unReadListener = { it ->
                viewModel.unRead(it)
            }
            // Each emission replaces the whole list and redraws every row.
            adapter.items.clear()
            it.forEach {
                adapter.items.add(it)
            }
            adapter.notifyDataSetChanged()
        }
        // Fetch only while the ViewModel holds no list yet, so a recreated view reuses the cached
        // messages instead of requesting again.
        if (viewModel.messages.value == null) {
            viewModel.request()
        }
    }
}
