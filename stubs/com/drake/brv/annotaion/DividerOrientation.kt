// Stand-in for drake BRV (not served by any registry here): which way a divider runs.
package com.drake.brv.annotaion

enum class DividerOrientation { VERTICAL, HORIZONTAL, GRID }
