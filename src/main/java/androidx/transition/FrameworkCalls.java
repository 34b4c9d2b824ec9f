package androidx.transition;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;

import androidx.viewpager2.widget.ViewPager2;

public abstract class FrameworkCalls {
    public static void addGameUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        // Each call adds one more matching usage to the builder rather than replacing earlier
        // ones.
        builder.addMatchingUsage(AudioAttributes.USAGE_GAME);
    }

    public static void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void disallowCapture(AudioManager audioManager) {
        audioManager.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_NONE);
    }

    public static void addMediaUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        builder.addMatchingUsage(AudioAttributes.USAGE_MEDIA);
    }

    public static void disableNavigationBarContrast(Window window) {
        // Stops the system from enforcing contrast behind the navigation bar.
        window.setNavigationBarContrastEnforced(false);
    }

    public static void saveAttributeData(ViewPager2 viewPager2, Context context, int[] ints, AttributeSet attrs, TypedArray typedArray) {
        // Zero default style attribute and zero default style resource, so only attrs and the
        // theme supply values.
        viewPager2.saveAttributeDataForStyleable(context, ints, attrs, typedArray, 0, 0);
    }
}
