/*
 * Three link categories, stored in FormatData.PositionData.linkType.
 */
package com.drarotia.launcher.u_tab_pro.widget.voice.expandable_textview;

public enum LinkType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF
}
