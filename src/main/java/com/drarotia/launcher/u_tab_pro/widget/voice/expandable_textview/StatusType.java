/*
 * Two states, STATUS_EXPAND and STATUS_CONTRACT, with ordinals 0 and 1.
 */
package com.drarotia.launcher.u_tab_pro.widget.voice.expandable_textview;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
