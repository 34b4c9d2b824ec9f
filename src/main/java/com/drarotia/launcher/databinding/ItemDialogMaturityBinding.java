/*
 * Holds typed references to a LinearLayout root and its AppCompatTextView, and getRoot returns the
 * root.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemDialogMaturityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView maturityText;

    /**
     * getRoot returns exactly the root passed here, and neither reference can change afterwards.
     */
    public ItemDialogMaturityBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView maturityText) {
        this.rootLayout = rootView;
        this.maturityText = maturityText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
