/*
 * Callback supplying PM2.5 check state, level and value as strings, and online state as an int.
 */
package com.drarotia.launcher.shells.bduibyd;

/**
 * pm2.5
 */
public interface BDUIBYDPM2P5Callback {
    String getPM2p5CheckState();
    String getPM2p5Level();
    int getPM2p5OnlineState();
    String getPM2p5Value();
}
