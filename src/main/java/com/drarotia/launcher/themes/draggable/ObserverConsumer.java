package com.drarotia.launcher.themes.draggable;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;

public final class ObserverConsumer implements Workspace.ItemOperator, IOConsumer {
    /**
     * Fixed at construction and passed unchanged on every accept call.
     */
    public final int index;

    public ObserverConsumer(int i) {
        this.index = i;
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public void accept(Object obj) {
        // The cast is unchecked, so a non-Observer argument throws ClassCastException.
        ObservableInputStream.i(this.index, (ObservableInputStream.Observer) obj);
    }
}
