/*
 * Callback supplying three panorama ints: output signal, output state and work state.
 */
package com.drarotia.launcher.shells.bduibyd;

/**
 * panorama
 */
public interface BDUIPanoramaCallback {
    int getPanoOutputSignal();
    int getPanoOutputState();
    int getPanoWorkState();
}
