package com.drarotia.launcher.themes.draggable;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;

public final class ObserverConsumer implements IOConsumer {
    /**
     * Fixed at construction and passed unchanged on every accept call.
     */
    public final int index;

    public ObserverConsumer(int i) {
        this.index = i;
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public void accept(Object obj) throws java.io.IOException {
        // The cast is unchecked, so a non-Observer argument throws ClassCastException.
        // The index is the data value the observer is told about.
        ((ObservableInputStream.Observer) obj).data(this.index);
    }
}
