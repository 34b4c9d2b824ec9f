package com.drarotia.launcher.main.widgets.video;

/**
 * Pacing state with times in microseconds. resyncNeeded re-anchors pacing after a rewind.
 */
public class SpeedControlCallback implements MoviePlayer.FrameCallback {
    public long videoTimeUs;
    public boolean resyncNeeded;
    public long startTimeUs;
    /**
     * The view the frames are drawn for; the player restarts its preview on the first frame.
     */
    public WallpaperVideoTextureView textureView;
}
