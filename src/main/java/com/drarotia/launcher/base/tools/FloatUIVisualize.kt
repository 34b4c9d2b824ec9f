/*
 * Persists the floating window's visualizer choice through SPUtils, reading back
 * float_visualize_none when nothing is stored.
 */
package com.drarotia.launcher.base.tools

import com.blankj.utilcode.util.SPUtils

object FloatUIVisualize {

    var floatVisualizeFlag: String
        get() = SPUtils.getInstance().getString("float_flag_visualize", "float_visualize_none")
        set(visualize) {
            SPUtils.getInstance().put("float_flag_visualize", visualize)
        }
}
