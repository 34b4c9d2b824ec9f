/*
 * Plain data holders: a text string with a list, plus a nested record of start, end, link text and
 * LinkType.
 */
package com.drarotia.launcher.u_tab_pro.widget.voice.expandable_textview;

import java.util.ArrayList;

public class FormatData {
    public String text;
    public ArrayList positions;

    public static class PositionData {
        public int end;
        public String linkText;
        public LinkType linkType;
        public int start;

        public PositionData(int start, int end, String linkText, LinkType linkType) {
            this.start = start;
            this.end = end;
            this.linkText = linkText;
            this.linkType = linkType;
        }

        /**
         * Leaves start and end at 0 and both references null until set.
         */
        public PositionData() {
        }
    }
}
