/*
 * Static helpers for frame-timing metrics, stream adapters and string joining. Each FrameMetrics
 * getter reads one metric with getMetric, which reports time in nanoseconds. The remaining helpers
 * are thin wrappers over the standard StringJoiner, Spliterators, IntStream and StreamSupport
 * APIs, plus a switch that stops a view from reporting overlapping rendering.
 */
package com.drarotia.launcher.service.local;

import android.view.FrameMetrics;
import android.view.View;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.StringJoiner;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public abstract class RenderUtils {
    public static long getAnimationDuration(FrameMetrics frameMetrics) {
        // This is the time spent running animation callbacks for the frame, in nanoseconds.
        return frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION);
    }
    public static long getLayoutMeasureDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION);
    }
    public static long getDrawDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.DRAW_DURATION);
    }
    public static long getSyncDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.SYNC_DURATION);
    }
    public static long getFrameDeadline(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.DEADLINE);
    }
    public static StringJoiner createEnumJoiner() {
        // Adding "A" and "B" yields "(one of: A, B)", and an empty joiner yields "(one of: )".
        return new StringJoiner(", ", "(one of: ", ")");
    }
    public static Spliterator toSpliterator(Iterator iterator) {
        // The spliterator reports an unknown size and encounter order, and it advances the
        // iterator lazily as the stream consumes it.
        return Spliterators.spliteratorUnknownSize(iterator, Spliterator.ORDERED);
    }
    public static void disableOverlappingRendering(View view) {
        // The view then declares that it has no overlapping content, so alpha can be applied
        // without an offscreen layer.
        view.forceHasOverlappingRendering(false);
    }

    // Stream 相关
    public static IntStream rangeStream(int end) {
        // The range runs from 0 inclusive to end exclusive. An end of 0 or below gives an empty
        // stream.
        return IntStream.range(0, end);
    }

    public static Stream toStream(kotlin.streams.jdk8.SequenceSpliteratorSupplier supplier) {
        // The false argument makes the stream sequential, and ORDERED keeps the supplier's order.
        return StreamSupport.stream(supplier, Spliterator.ORDERED, false);
    }

    // Joiner 相关
    public static void addToJoiner(StringJoiner joiner, String message) {
        joiner.add(message);
    }

    public static long getUnknownDelayDuration(FrameMetrics metrics) {
        // This is time within the frame that no other metric accounts for, in nanoseconds.
        return metrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION);
    }

    public static long getInputHandlingDuration(FrameMetrics metrics) {
        return metrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION);
    }
}
