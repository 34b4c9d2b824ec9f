/*
 * Empty interface whose implementers gain no methods or behavior.
 */
package com.drarotia.launcher.u_tab_pro.widget.voice.expandable_textview;

public interface ExpandableStatusFix {
}
