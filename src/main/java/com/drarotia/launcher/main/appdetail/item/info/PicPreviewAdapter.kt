/*
 * Banner adapter that shows each picture URL in its page view and makes every page a tap target
 * for leaving the preview.
 */
package com.drarotia.launcher.main.appdetail.item.info

import android.widget.ImageView
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class PicPreviewAdapter(items: List<String>) :
    BannerImageAdapter<String>(items) {
    override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
        holder?.itemView?.run {
            setOnClickListener {
                if (!isThrottled(500L))
                    // The isThrottled(500L) check filters repeated taps before back is pressed on
                    // the activity found from the view's context.
                    context.findActivity()?.onBackPressed()
            }
            (this as? ImageView)?.load(data, 16)
        }
    }
}
