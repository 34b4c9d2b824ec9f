package com.drarotia.launcher.u_tab_pro.widget.voice.expandable_textview;

import java.util.UUID;

public class UUIDUtils {
    /**
     * Each UUID string is 36 characters with hyphens; length=50 joins two (72), then cuts to 50.
     */
    public static String randomUuidString(int length) {
        StringBuilder sb = new StringBuilder(UUID.randomUUID().toString());
        while (sb.length() < length) {
            sb.append(UUID.randomUUID().toString());
        }
        return sb.substring(0, length);
    }
}
