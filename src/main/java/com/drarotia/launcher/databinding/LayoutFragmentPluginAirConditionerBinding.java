package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.WheelView;

/**
 * Holds direct references to the views of one layout: a ConstraintLayout root, nine FrameLayouts,
 * four LinearLayouts, two ImageViews, two TextViews, a SeekBar and a WheelView. The constructor
 * stores each argument in its matching final field, and getRoot returns the root so a caller can
 * attach the whole tree at once. No lookup happens in this class, so whoever builds it must pass
 * every view already found.
 */
public final class LayoutFragmentPluginAirConditionerBinding implements ViewBinding {
    /**
     * Set from the constructor's rootView argument and returned by getRoot; it is the top of the
     * tree that every other field sits under.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final FrameLayout frameFour;

    @NonNull
    public final LinearLayout linearOne;

    @NonNull
    public final FrameLayout frameFive;

    @NonNull
    public final FrameLayout frameSix;

    @NonNull
    public final FrameLayout frameSeven;

    @NonNull
    public final FrameLayout frameEight;

    @NonNull
    public final FrameLayout frameNine;

    @NonNull
    public final LinearLayout linearTwo;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final LinearLayout linearThree;

    @NonNull
    public final LinearLayout linearFour;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final WheelView wheelView;

    /**
     * Arguments are assigned strictly in the order received. Swapping two of the same type, such
     * as frameOne and frameTwo, still compiles but binds each field to the wrong view.
     */
    public LayoutFragmentPluginAirConditionerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo,
            @NonNull FrameLayout frameThree, @NonNull FrameLayout frameFour,
            @NonNull LinearLayout linearOne, @NonNull FrameLayout frameFive,
            @NonNull FrameLayout frameSix, @NonNull FrameLayout frameSeven,
            @NonNull FrameLayout frameEight, @NonNull FrameLayout frameNine,
            @NonNull LinearLayout linearTwo, @NonNull ImageView imageOne,
            @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull SeekBar seekBar,
            @NonNull LinearLayout linearThree, @NonNull LinearLayout linearFour,
            @NonNull ImageView imageTwo, @NonNull WheelView wheelView) {
        this.rootLayout = rootView;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.linearOne = linearOne;
        this.frameFive = frameFive;
        this.frameSix = frameSix;
        this.frameSeven = frameSeven;
        this.frameEight = frameEight;
        this.frameNine = frameNine;
        this.linearTwo = linearTwo;
        this.imageOne = imageOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.seekBar = seekBar;
        this.linearThree = linearThree;
        this.linearFour = linearFour;
        this.imageTwo = imageTwo;
        this.wheelView = wheelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root layout object that was passed to the constructor.
        return rootLayout;
    }
}
