/*
 * Banner adapter that shows each InfoNewsBean's content as text. It passes null to BannerAdapter
 * as the initial data.
 */
package com.drarotia.launcher.main.home.plugin

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import com.youth.banner.adapter.BannerAdapter

class TextBannerAdapter protected constructor() :
    BannerAdapter<InfoNewsBean, TextBannerHolder>(null) {

    override fun onBindView(holder: TextBannerHolder, data: InfoNewsBean, position: Int, size: Int) {
        holder.textView.text = data.content
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TextBannerHolder {
        // Each holder gets its own TextView built in code. The text fills the parent, is 12sp in
        // size, is vertically centred and is cut to two lines ending in an ellipsis.
        val textView = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ellipsize = TextUtils.TruncateAt.END
            textSize = 12f
            gravity = Gravity.CENTER_VERTICAL
            setLines(2)
            setTextColor(resources.getColor(Colors.colorGray05))
        }
        return TextBannerHolder(textView)
    }
}
