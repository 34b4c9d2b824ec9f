/*
 * Decodes the video track of a media URI with MediaExtractor and MediaCodec and renders its frames
 * to a Surface, paced by their presentation timestamps. PlayTask runs play() on whichever thread
 * executes it. Whether play returns or throws, PlayTask then marks itself finished under its lock
 * and posts a message so its LocalHandler calls the PlayerFeedback. play() opens the source, reads
 * the duration, configures a decoder on the surface, and passes control to decodeLoop, which
 * alternates feeding samples and draining output until end of stream or until stopped is set.
 * Frame timing lives in the SpeedControlCallback fields, and looping either rewinds or posts a
 * video-switch event, depending on a stored loop-type preference.
 */
package com.drarotia.launcher.main.widgets.video;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodec.BufferInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.base.EventSwitchVideoLoop;
import com.drarotia.launcher.service.wallpaper.WallpaperVideoData;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

import androidx.constraintlayout.helper.widget.ActionRunnable;

public class MoviePlayer {
    /**
     * Pacing state that decodeLoop reads and updates on every rendered frame; when null, frames
     * are released as soon as they are decoded, without waiting.
     */
    public final SpeedControlCallback frameCallback;
    /**
     * Checked at the top of each decodeLoop iteration; volatile so that a write from another
     * thread is seen and the loop returns, after which play releases the codec.
     */
    public volatile boolean stopped;
    /**
     * Reused by every dequeueOutputBuffer call; progress tracking reads its presentationTimeUs
     * after the call has filled it.
     */
    public final BufferInfo bufferInfo = new BufferInfo();
    public final Context context;
    /**
     * Set in play from the track format before decoding; a value of zero or less turns progress
     * tracking off.
     */
    public long durationUs;
    /**
     * Last milestone logged (1, 2, 3 for quarter, half, three quarters; 4 once the loop ends), so
     * each one is logged only once per window.
     */
    public int quartileReached;
    public final String path;
    public final Surface surface;
    /**
     * When set, an end-of-stream output buffer rewinds or switches video instead of ending
     * decodeLoop.
     */
    public boolean looping;
    public boolean trackProgress = false;

    public interface PlayerFeedback {
        void onFinished();
    }

    public static class PlayTask implements Runnable {
        public final PlayerFeedback feedback;
        public final LocalHandler handler;
        public final MoviePlayer player;
        public Thread thread;
        public final Object lock = new Object();
        public boolean active;
        public boolean finished = false;

        /**
         * The handler is created here, so it binds to the Looper of the thread that constructs the
         * task, and onFinished runs on that thread, not on the playback thread; Handler() throws
         * if that thread has no Looper.
         */
        public PlayTask(MoviePlayer player, PlayerFeedback feedback) {
            this.player = player;
            this.feedback = feedback;
            this.handler = new LocalHandler();
        }

        @Override
        public final void run() {
            // If playback fails in loop type 1, the failing video is skipped by posting the sticky
            // switch event and advancing the shared index, the same as a normal end of loop.
            try {
                this.player.play();
            } catch (Exception e) {
                SentryLogcatAdapter.e("MoviePlayer", "Playback failed for " + this.player.path, e);
                if (SPUtils.getInstance().getInt("key_loop_type", 0) == 1) {
                    EventBus.getDefault().postSticky(new EventSwitchVideoLoop());
                    WallpaperVideoData.currentIndex++;
                }
            } finally {
                // finished is set and notifyAll is called while holding lock, so a thread waiting
                // on lock wakes only after playback has fully ended.
                synchronized (this.lock) {
                    this.finished = true;
                    this.lock.notifyAll();
                }
                // Message code 0 carries the feedback object; it is the only code LocalHandler
                // accepts.
                Message.obtain(this.handler, 0, this.feedback).sendToTarget();
            }
        }

        public static class LocalHandler extends Handler {
            @Override
            public final void handleMessage(Message msg) {
                int what = msg.what;
                if (what != 0) {
                    throw new RuntimeException(android.sun.security.ec.StringJoinHelpers.withNumber(what, "Unknown msg "));
                }
                ((PlayerFeedback) msg.obj).onFinished();
            }
        }
    }

    public interface FrameCallback {
    }

    /**
     * Returns the index of the first track whose mime starts with "video/", or -1 if none does;
     * for example, an audio track at 0 and a video track at 1 gives 1.
     */
    public static int findVideoTrack(MediaExtractor extractor) {
        int numTracks = extractor.getTrackCount();
        for (int i = 0; i < numTracks; i++) {
            if (extractor.getTrackFormat(i).getString("mime").startsWith("video/")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Opens the source once, in the constructor, so an unreadable URI fails here with an
     * IOException from setDataSource; this extractor is released in finally, and play opens its
     * own.
     */
    public MoviePlayer(Context context, String path, Surface surface, SpeedControlCallback frameCallback) throws IOException {
        this.context = context;
        this.path = path;
        this.surface = surface;
        this.frameCallback = frameCallback;
        MediaExtractor extractor = null;
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(this.context, Uri.parse(this.path), null);
            int trackIndex = findVideoTrack(extractor);
            if (trackIndex >= 0) {
                extractor.selectTrack(trackIndex);
                MediaFormat format = extractor.getTrackFormat(trackIndex);
                format.getInteger("width");
                format.getInteger("height");
            }
        } finally {
            if (extractor != null) {
                extractor.release();
            }
        }
    }

    /**
     * Interleaves input and output on one thread with 10 ms timeouts, so neither side blocks the
     * other. It returns when stopped is set or when end of stream reaches the output with looping
     * off.
     */
    public final void decodeLoop(MediaExtractor extractor, int trackIndex, MediaCodec decoder, SpeedControlCallback frameCallback) {
        ByteBuffer[] decoderInputBuffers = decoder.getInputBuffers();
        // -1 means no input has been queued yet; the first queued input records the clock, and the
        // first output logs the lag and sets it to 0 so the lag is logged only once.
        long startWhen = -1;
        boolean inputDone = false;
        boolean outputDone = false;
        while (!outputDone) {
            if (this.stopped) {
                return;
            }
            if (!inputDone) {
                int inputBufIndex = decoder.dequeueInputBuffer(10000);
                if (inputBufIndex >= 0) {
                    if (startWhen == -1) {
                        startWhen = System.nanoTime();
                    }
                    int chunkSize = extractor.readSampleData(decoderInputBuffers[inputBufIndex], 0);
                    // A negative size means the extractor has no more samples, so an empty buffer
                    // carrying BUFFER_FLAG_END_OF_STREAM (4) is queued and feeding stops.
                    if (chunkSize < 0) {
                        decoder.queueInputBuffer(inputBufIndex, 0, 0, 0, 4);
                        inputDone = true;
                    } else {
                        // A sample from another track is only logged; it is still queued as if it
                        // belonged to the video track.
                        if (extractor.getSampleTrackIndex() != trackIndex) {
                            SentryLogcatAdapter.e("MoviePlayer", "WEIRD: got sample from track " + extractor.getSampleTrackIndex() + ", expected " + trackIndex);
                        }
                        decoder.queueInputBuffer(inputBufIndex, 0, chunkSize, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            if (!outputDone) {
                BufferInfo bufferInfo = this.bufferInfo;
                int decoderStatus = decoder.dequeueOutputBuffer(bufferInfo, 10000);
                // -3, -2 and -1 are MediaCodec's output-buffers-changed, output-format-changed and
                // try-again-later codes; none of them carries a frame.
                switch (decoderStatus) {
                    case -3:
                        break;
                    case -2:
                        decoder.getOutputFormat();
                        break;
                    case -1:
                        break;
                    default:
                        if (decoderStatus >= 0) {
                            if (startWhen != 0) {
                                Log.d("MoviePlayer", "startup lag " + ((System.nanoTime() - startWhen) / 1000000.0d) + " ms");
                                startWhen = 0;
                            }
                            boolean looping = false;
                            // End of stream at the output either ends the loop or, when looping,
                            // is handled after this frame is released.
                            if ((bufferInfo.flags & 4) != 0) {
                                if (this.looping) {
                                    looping = true;
                                } else {
                                    outputDone = true;
                                }
                            }
                            // Empty buffers, such as a bare end-of-stream buffer, are released
                            // without being rendered.
                            boolean doRender = bufferInfo.size != 0;
                            Log.d("MoviePlayer", "doExtract: " + (frameCallback != null) + "  doRender  " + doRender);
                            if (doRender && frameCallback != null) {
                                long ptsUsec = bufferInfo.presentationTimeUs;
                                // The first rendered frame anchors the wall clock to its timestamp
                                // and is shown without waiting.
                                if (frameCallback.startTimeUs == 0) {
                                    frameCallback.startTimeUs = System.nanoTime() / 1000;
                                    frameCallback.videoTimeUs = ptsUsec;
                                } else {
                                    // After a rewind, timestamps restart near 0; setting
                                    // videoTimeUs to the new pts minus 33333 µs makes the delta
                                    // one frame of about 30 fps (pts 0 gives a delta of 33333)
                                    // instead of a negative value.
                                    if (frameCallback.resyncNeeded) {
                                        frameCallback.videoTimeUs = ptsUsec - 33333;
                                        frameCallback.resyncNeeded = false;
                                    }
                                    // The delta is clamped: a negative value becomes 0, and a gap
                                    // over 10 s is cut to 5 s (12,000,000 µs becomes 5,000,000).
                                    long videoDelta = ptsUsec - frameCallback.videoTimeUs;
                                    if (videoDelta < 0) {
                                        SentryLogcatAdapter.e("SpeedControlCallback", "Weird, video times went backward");
                                        videoDelta = 0;
                                    } else if (videoDelta == 0) {
                                        Log.i("SpeedControlCallback", "Warning: current frame and previous frame had same timestamp");
                                    } else if (videoDelta > 10000000) {
                                        Log.i("SpeedControlCallback", "Inter-frame pause was " + (videoDelta / 1000000) + "sec, capping at 5 sec");
                                        videoDelta = 5000000;
                                    }
                                    // Wait until the frame's presentation time relative to playback start.
                                    long desiredUsec = frameCallback.startTimeUs + videoDelta;
                                    long nowUsec = System.nanoTime() / 1000;
                                    // Sleeps in steps of at most 0.5 s and rereads the clock each
                                    // time, stopping within 100 µs of the target; for example,
                                    // 1,200,000 µs of wait becomes sleeps of 500 ms, 500 ms and
                                    // about 200 ms.
                                    while (nowUsec < desiredUsec - 100) {
                                        long sleepTimeUsec = desiredUsec - nowUsec;
                                        if (sleepTimeUsec > 500000) {
                                            sleepTimeUsec = 500000;
                                        }
                                        try {
                                            // Splits microseconds into milliseconds and leftover
                                            // nanoseconds (1234 µs gives 1 ms and 234000 ns); an
                                            // interrupt is ignored and the loop just rechecks the
                                            // clock.
                                            Thread.sleep(sleepTimeUsec / 1000, ((int) (sleepTimeUsec % 1000)) * 1000);
                                        } catch (InterruptedException e) {
                                        }
                                        nowUsec = System.nanoTime() / 1000;
                                    }
                                    // Advancing by the scheduled delta, not by the actual wake
                                    // time, keeps a late wakeup from shifting the schedule of
                                    // later frames.
                                    frameCallback.startTimeUs += videoDelta;
                                    frameCallback.videoTimeUs += videoDelta;
                                }
                            }
                            // With render true, the frame is sent to the Surface the decoder was
                            // configured with.
                            decoder.releaseOutputBuffer(decoderStatus, doRender);
                            if (doRender) {
                                if (frameCallback != null) {
                                    WallpaperVideoTextureView textureView = frameCallback.textureView;
                                    // needsRestart is a one-shot flag, cleared before posting, so
                                    // the ActionRunnable is posted to the preview view's thread
                                    // once per request.
                                    if (textureView.needsRestart) {
                                        textureView.needsRestart = false;
                                        View view = textureView.previewView;
                                        if (view != null) {
                                            view.post(new ActionRunnable(textureView, 25));
                                        }
                                    }
                                }
                            }
                            // Log each playback progress milestone once.
                            if (this.trackProgress && frameCallback != null) {
                                if (this.durationUs > 0) {
                                    // Progress is pts divided by duration; for example, 2,520,000
                                    // of 10,000,000 µs gives 0.252, which falls in the
                                    // first-quartile window.
                                    double progress = (float) this.bufferInfo.presentationTimeUs / this.durationUs;
                                    if (progress >= 0.25d && progress < 0.26d) {
                                        if (this.quartileReached != 1) {
                                            this.quartileReached = 1;
                                            LogUtils.d("firstQuartile___");
                                        }
                                    } else if (progress >= 0.5d && progress < 0.6d) {
                                        if (this.quartileReached != 2) {
                                            this.quartileReached = 2;
                                            LogUtils.d("midpoint___");
                                        }
                                    } else if (progress >= 0.75d && progress < 0.76d && this.quartileReached != 3) {
                                        this.quartileReached = 3;
                                        LogUtils.d("thirdQuartile___");
                                    }
                                }
                            }
                            // Loop type 1 posts the switch event and advances the shared index.
                            // Any other type seeks to the closest sync frame at 0, flushes the
                            // decoder's pending buffers and resumes feeding. Both paths request a
                            // timing resync.
                            if (looping) {
                                if (SPUtils.getInstance().getInt("key_loop_type", 0) == 1) {
                                    EventBus.getDefault().postSticky(new EventSwitchVideoLoop());
                                    WallpaperVideoData.currentIndex++;
                                } else {
                                    extractor.seekTo(0, 2);
                                    decoder.flush();
                                    inputDone = false;
                                }
                                frameCallback.resyncNeeded = true;
                            }
                            break;
                        }
                        // Every non-negative status is handled above, so this is reached only for
                        // an unrecognised negative code.
                        throw new RuntimeException(android.sun.security.ec.StringJoinHelpers.withNumber(decoderStatus, "unexpected result from decoder.dequeueOutputBuffer: "));
                }
            }
        }
        // Reached only when output ends normally, not when stopped is set, and records completion
        // as milestone 4.
        if (this.trackProgress && frameCallback != null && this.quartileReached != 4) {
            this.quartileReached = 4;
        }
    }

    /**
     * Without a video track nothing is decoded and play returns normally; finally stops and
     * releases the decoder and extractor even when decoding throws.
     */
    public final void play() throws IOException {
        MediaExtractor extractor = null;
        MediaCodec decoder = null;
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(this.context, Uri.parse(this.path), null);
            int trackIndex = findVideoTrack(extractor);
            if (trackIndex >= 0) {
                extractor.selectTrack(trackIndex);
                MediaFormat format = extractor.getTrackFormat(trackIndex);
                this.durationUs = format.getLong("durationUs");
                LogUtils.d("durationSec___" + this.durationUs);
                decoder = MediaCodec.createDecoderByType(format.getString("mime"));
                // Passing the surface makes the decoder render output buffers directly to it, so
                // decodeLoop never copies pixel data.
                decoder.configure(format, this.surface, null, 0);
                decoder.start();
                decodeLoop(extractor, trackIndex, decoder, this.frameCallback);
            }
        } finally {
            if (decoder != null) {
                decoder.stop();
                decoder.release();
            }
            if (extractor != null) {
                extractor.release();
            }
        }
    }
}
