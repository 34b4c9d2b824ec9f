/*
 * Stores the home visualizer choice under flag_visualize; both checks read it with visualize_none
 * as default, so unset means none.
 */
package com.drarotia.launcher.base.tools

import com.blankj.utilcode.util.SPUtils

object UIVisualize {
    fun setVisualizeFlag(visualize: String) = SPUtils.getInstance().put("flag_visualize", visualize)

    fun getVisualizeNone() = SPUtils.getInstance().getString("flag_visualize", "visualize_none") == "visualize_none"
    fun getVisualizeView1() = SPUtils.getInstance().getString("flag_visualize", "visualize_none") == "visualize_view1"
}
