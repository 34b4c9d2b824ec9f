/*
 * Shows the app detail's info tab. It sets the description text, then adds one 280 dp wide image
 * per screenshot URL to a horizontal row. Each image opens the picture preview route with the full
 * URL list and its own index.
 */
package com.drarotia.launcher.main.appdetail.item.info

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigationV2

/**
 * The app detail's info tab: the screenshots of the app passed as "appInfo" (a tap opens the
 * picture preview at that picture) and its description.
 */
class AppDetailInfoFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.layout_fragment_appdetail_info

    override fun initViews() {
        // If the "appInfo" argument is missing or of another type, the method returns, leaving
        // both the description and the pictures unset.
        val appInfo = arguments?.getSerializable("appInfo") as? Sfgj.AppInfo ?: return
        rootView.findViewById<TextView>(R.id.description).text = appInfo.description
        val pics = rootView.findViewById<LinearLayout>(R.id.pics)
        // Bundle.putStringArrayList needs an ArrayList. This single copy is shared by every
        // picture's click handler.
        val picList = ArrayList(appInfo.screenshotsList)
        // The index becomes previewPosition, so tapping the third picture sends 2.
        picList.forEachIndexed { index, url ->
            pics.addView(ImageView(requireContext()).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                load(url, 8)
                setOnClickListener {
                    // A tap is ignored when isThrottled(500L) returns true.
                    if (isThrottled(500L)) return@setOnClickListener
                    context.navigationV2("drarotia://launcher/app/detail/pic/preview", Bundle().apply {
                        putStringArrayList("picList", picList)
                        putInt("previewPosition", index)
                    })
                }
            }, LinearLayout.LayoutParams(requireContext().dpToPx(280), LinearLayout.LayoutParams.MATCH_PARENT).apply {
                marginEnd = requireContext().dpToPx(12)
            })
        }
    }
}
