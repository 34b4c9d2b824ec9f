/*
 * Shows the title and content of one inbox message passed in the fragment's arguments, and leaves
 * the screen when none is given.
 */
package com.drarotia.launcher.main.inbox.content

import com.sf.base.Inbox
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentInboxContentBinding

class InboxContentFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.layout_fragment_inbox_content

    override fun initViews() {
        val binding = LayoutFragmentInboxContentBinding.bind(rootView)
        // A missing argument or one of another type makes the as? cast yield null, so back
        // navigation runs and the views stay unfilled.
        val message = arguments?.getSerializable("key_inbox_message") as? Inbox.InboxMesage ?: run {
            activity?.onBackPressed()
            return
        }
        binding.title.text = message.title
        binding.content.text = message.content
    }

    companion object
}
