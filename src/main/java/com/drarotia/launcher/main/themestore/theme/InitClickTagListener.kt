/*
 * Opens the tag page for the current theme's topic, passing its id, title and description in the
 * bundle.
 */
package com.drarotia.launcher.main.themestore.theme

import android.os.Bundle
import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigationV2

class InitClickTagListener(private val fragment: ThemeDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!isThrottled(500)) {
            // There is no navigation before the detail has loaded.
            fragment.themeGoodsDetail?.let {
                val bundle = Bundle()
                bundle.putInt("topic_id", it.topicId)
                bundle.putString("topic_title", it.topicTitle)
                bundle.putString("topic_desc", it.topicDescription)
                // A click that arrives with a null view throws.
                navigationV2(v!!, "drarotia://launcher/theme/tag", bundle)
            }
        }
    }
}
