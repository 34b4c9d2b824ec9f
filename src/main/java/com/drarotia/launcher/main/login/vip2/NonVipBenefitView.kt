/*
 * Shows a list of benefit images either stacked vertically or in a horizontal row, chosen by the
 * orientation value passed to attachBenefits. That call sets the layout manager, replaces the
 * spacing decoration and installs a fresh adapter. The adapter builds fixed-size ImageViews and
 * loads each benefit's default image URL into them. The view sets no adapter on its own, so
 * nothing appears until attachBenefits is called.
 */
package com.drarotia.launcher.main.login.vip2

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.User
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.load

class NonVipBenefitView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    fun attachBenefits(benefits: List<User.Benefit>, orientation: Int) {
        // 2 stacks the items vertically, any other value lays them out in a row
        layoutManager = LinearLayoutManager(
            context,
            if (orientation == 2) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
            false
        )
        // Vertical lists get 12dp below every item; rows get a 16dp gap before every item except
        // the first, so the row starts flush with the view's edge.
        val itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (orientation == 2) {
                    outRect.bottom = 12.dp(view)
                } else {
                    val position = parent.getChildAdapterPosition(view)
                    // A view without an adapter position yields -1 here and is treated like the
                    // first item, with no gap.
                    if (position > 0) {
                        outRect.left = 16.dp(this@NonVipBenefitView)
                    } else {
                        outRect.left = 0
                    }
                }
            }
        }
        // A rebuilt view calls this again on the same list: drop the earlier call's spacing first.
        while (itemDecorationCount > 0) removeItemDecorationAt(0)
        addItemDecoration(itemDecoration)
        // The adapter gets the same orientation, so item sizes match the direction chosen for the
        // layout manager above.
        adapter = BenefitAdapter(benefits, orientation)
    }

    inner class BenefitAdapter(
        private val benefits: List<User.Benefit>,
        private val orientation: Int
    ) : Adapter<BenefitViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
            val imageView = ImageView(parent.context)
            // Vertical items span the full width at 164dp high; row items are 246dp wide and fill
            // the height. FIT_XY stretches each image to exactly these bounds, ignoring its aspect
            // ratio.
            val lp = if (orientation == 2) {
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 164.dp(parent))
            } else {
                ViewGroup.LayoutParams(246.dp(parent), ViewGroup.LayoutParams.MATCH_PARENT)
            }
            imageView.layoutParams = lp
            imageView.scaleType = ImageView.ScaleType.FIT_XY

            return BenefitViewHolder(imageView)
        }

        override fun getItemCount() = benefits.size

        override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
            val benefit = benefits[position]
            holder.imageView.load(benefit.imageUrlDefault)
        }
    }

    class BenefitViewHolder(val imageView: ImageView) : ViewHolder(imageView)

}
