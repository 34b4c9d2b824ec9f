/*
 * Package-private Runnable whose final run method subclasses cannot override.
 */
package com.drarotia.launcher.main.widgets.text;

class MarqueeTextViewRunnable implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
