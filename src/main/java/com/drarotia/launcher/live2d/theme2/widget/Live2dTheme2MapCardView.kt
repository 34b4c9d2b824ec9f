/*
 * Shows a compact navigation card that mirrors turn-by-turn guidance from AMapCarController. Once
 * attached, the view observes the controller's beanDataView LiveData and redraws through
 * updateNavigation on each emitted bean, treating a null bean as a fresh AMapBean. The card is
 * hidden whenever the bean is not navigating; otherwise the icon code chooses the arrow image and
 * an instruction string, and segRemainDis is shown in metres or kilometres. Tapping the card asks
 * the controller to initialise with the view's context.
 */
package com.drarotia.launcher.live2d.theme2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.NumberUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewLive2dTheme2MapCardBinding
import com.drarotia.launcher.live2d.theme.widget.ConsumingTouchListener
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.map.AMapBean
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController

class Live2dTheme2MapCardView(
    context: Context, attrs: AttributeSet?
) : BaseLifecycleView(context, attrs) {

    /**
     * Inflating with this view as parent and attachToParent true adds the card layout as a child
     * as soon as the view is constructed.
     */
    val binding = ViewLive2dTheme2MapCardBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override fun init() {
        binding.root.setOnClickListener {
            // A tap is dropped whenever isThrottled(500L) returns true, so the controller call
            // below is skipped for that tap.
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            AMapCarController.instance.initAMapController(it.context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set on each attach; setOnTouchListener replaces any listener installed by an earlier
        // attach.
        setOnTouchListener(ConsumingTouchListener(3))
        // Draws once with a null bean, which falls back to a fresh AMapBean, so the card reflects
        // a default state before the LiveData delivers its first value.
        updateNavigation(null)
        // Observing with this view as the LifecycleOwner ties the subscription to the lifecycle
        // BaseLifecycleView provides; LiveData also delivers its current value once the owner is
        // active.
        AMapCarController.instance.beanDataView.observe(this) {
            updateNavigation(it)
        }
    }

    /**
     * Rebuilds the card from one bean. The when on icon yields a Triple of large icon, mini icon
     * and instruction text, of which only the first and third are used here. Unknown codes give
     * NO_ICON and an empty string, and because the checks below skip those, the previous icon and
     * text stay on screen.
     */
    fun updateNavigation(bean: AMapBean?) {
        val naviBean = bean ?: AMapBean()
        // Only a navigating bean shows and refreshes the card; otherwise the card is hidden and
        // its old contents are left in place.
        if (naviBean.navigating) {
            setVisible(true)
            val nextRoadName = naviBean.nextRoadName
            val curRoadName = naviBean.curRoadName
            val stateResult: Triple<Int, Int, String> = when (naviBean.icon) {
                2 -> { // 左转
                    Triple(
                        R.drawable.svg_icon_map_turn_left_live2d,
                        R.drawable.icon_map_turn_left_mini,
                        context.getString(R.string.map_turn_left, nextRoadName)
                    )
                }

                3 -> { // 右转
                    Triple(
                        R.drawable.svg_icon_map_turn_right_live2d,
                        R.drawable.icon_map_turn_right_mini,
                        context.getString(R.string.map_turn_right, nextRoadName)
                    )
                }

                // For codes 4, 5, 9 and 20 the instruction names the next road only when it
                // differs from the current one; with equal names the variant without a road name
                // is used.
                4 -> { // 左前方
                    val desc =
                        if (nextRoadName != curRoadName) {
                            context.getString(R.string.map_front_left, nextRoadName)
                        } else {
                            context.getString(R.string.map_front_left_straight)
                        }
                    Triple(
                        R.drawable.svg_icon_map_front_left_live2d,
                        R.drawable.icon_map_front_left_mini,
                        desc
                    )
                }

                5 -> { // 右前方
                    val desc =
                        if (nextRoadName != curRoadName) {
                            context.getString(R.string.map_front_right, nextRoadName)
                        } else {
                            context.getString(R.string.map_front_right_straight)
                        }
                    Triple(
                        R.drawable.svg_icon_map_front_right_live2d,
                        R.drawable.icon_map_front_right_mini,
                        desc
                    )
                }

                6 -> { // 左后方
                    Triple(
                        R.drawable.svg_icon_map_back_left_live2d,
                        R.drawable.icon_map_back_left_mini,
                        context.getString(R.string.map_back_left, nextRoadName)
                    )
                }

                7 -> { // 右后方
                    Triple(
                        R.drawable.svg_icon_map_back_right_live2d,
                        R.drawable.icon_map_back_right_mini,
                        context.getString(R.string.map_back_right, nextRoadName)
                    )
                }

                // Codes 8, 11, 12 and 16 use fixed strings that do not include the next road name.
                8 -> { // 掉头
                    Triple(
                        R.drawable.svg_icon_map_turn_around_live2d,
                        R.drawable.icon_map_turn_around_mini,
                        context.getString(R.string.map_turn_around)
                    )
                }

                9 -> { // 直行
                    val desc =
                        if (nextRoadName != curRoadName) {
                            context.getString(R.string.map_straight, nextRoadName)
                        } else {
                            context.getString(R.string.map_straight_straight)
                        }
                    Triple(
                        R.drawable.svg_icon_map_straight_live2d,
                        R.drawable.icon_map_straight_mini,
                        desc
                    )
                }

                11 -> { // 环岛进入
                    Triple(
                        R.drawable.svg_icon_map_roung_in_live2d,
                        R.drawable.icon_map_roung_in_mini,
                        context.getString(R.string.map_roung_in)
                    )
                }

                12 -> { // 环岛出去
                    Triple(
                        R.drawable.svg_icon_map_roung_out_live2d,
                        R.drawable.icon_map_roung_out_mini,
                        context.getString(R.string.map_roung_out)
                    )
                }

                16 -> { // 隧道
                    Triple(
                        R.drawable.svg_icon_map_tunnel_live2d,
                        R.drawable.icon_map_tunnel_mini,
                        context.getString(R.string.map_roung_tunnel)
                    )
                }

                // Shares the strings of code 9 but uses its own icon pair.
                20 -> { // 顺行
                    val desc =
                        if (nextRoadName != curRoadName) {
                            context.getString(R.string.map_straight, nextRoadName)
                        } else {
                            context.getString(R.string.map_straight_straight)
                        }
                    Triple(
                        R.drawable.svg_icon_map_anterograde_live2d,
                        R.drawable.icon_map_anterograde_mini,
                        desc
                    )
                }

                else -> Triple(NO_ICON, NO_ICON, "")
            }
            val live2dIcon = stateResult.first
            // Only a positive resource id is applied, so NO_ICON (0) leaves the current image
            // untouched.
            if (live2dIcon > 0) {
                binding.ivMapOrientation.setImageResource(stateResult.first)
            }
            val description = stateResult.third
            // An empty description, produced only by unmatched codes, keeps the previous text.
            if (description.isNotEmpty()) {
                binding.tvMapDescription.text = description
            }
            //distance
            val segRemainDis = naviBean.segRemainDis
            // The number is in metres below 1000 and kilometres from 1000, matching the unit set
            // below: 0 or less shows "0", 850 shows "850", 3000 shows "3", and 2450 is passed to
            // NumberUtils.format as 2.45f with one fraction digit.
            binding.tvMapDistance.text =
                if (segRemainDis <= 0) {
                    "0"
                } else if (segRemainDis < 1000) {
                    segRemainDis.toString()
                } else {
                    // Whole kilometres drop the decimal, so 5000 shows "5" rather than a
                    // one-decimal value.
                    if (segRemainDis % 1000 == 0) {
                        (segRemainDis / 1000).toString()
                    } else {
                        NumberUtils.format(segRemainDis / 1000.0f, 1).toString()
                    }
                }
            // Uses the same 1000 threshold as the number, so a zero or negative distance shows "0"
            // with "m".
            binding.tvMapDistanceUnit.text = if (naviBean.segRemainDis < 1000) "m" else "km"
        } else {
            setVisible(false)
        }
    }

    companion object {
        /**
         * Zero stands for no drawable; live2dIcon > 0 ensures it is never passed to
         * setImageResource.
         */
        const val NO_ICON = 0
    }
}
