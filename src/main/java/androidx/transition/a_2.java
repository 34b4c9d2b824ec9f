package androidx.transition;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;

import androidx.viewpager2.widget.ViewPager2;

public abstract class a_2 {
    public static void C(AudioPlaybackCaptureConfiguration.Builder builder) {
        // Usage is given as a raw int. Each call adds one more matching usage to the builder
        // rather than replacing earlier ones.
        builder.addMatchingUsage(14);
    }

    public static void p(int i, View view) {
        view.setTransitionVisibility(i);
    }

    public static void q(AudioManager audioManager) {
        audioManager.setAllowedCapturePolicy(3);
    }

    public static void r(AudioPlaybackCaptureConfiguration.Builder builder) {
        builder.addMatchingUsage(1);
    }

    public static void u(Window window) {
        // Stops the system from enforcing contrast behind the navigation bar.
        window.setNavigationBarContrastEnforced(false);
    }

    public static void v(ViewPager2 viewPager2, Context context, int[] ints, AttributeSet attrs, TypedArray typedArray) {
        // Zero default style attribute and zero default style resource, so only attrs and the
        // theme supply values.
        viewPager2.saveAttributeDataForStyleable(context, ints, attrs, typedArray, 0, 0);
    }
}
