// Stand-in for com.bigkoo.pickerview.view.TimePickerView of the Bigkoo PickerView library (not served
// by any registry), with the fields of the library's BasePickerView that its callers use. It shows a
// title bar with the cancel and submit buttons over an android.widget.DatePicker, either in a dialog
// (options.isDialog) or added to options.decorView.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import java.util.Calendar;

public class TimePickerView {
    /** The picker's content: title bar and date wheels. */
    public ViewGroup contentContainer;
    /** The root holding the content, added to options.decorView when not a dialog. */
    public ViewGroup rootView;
    public PickerOptions mPickerOptions;
    /** Enter animation. */
    public Animation inAnim;
    /** Showing, when not a dialog. */
    public boolean isShowing;
    /** The dialog, when options.isDialog is set. */
    public Dialog mDialog;

    private final DatePicker datePicker;

    public TimePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;
        if (options.decorView == null && context instanceof Activity) {
            options.decorView = ((Activity) context).findViewById(android.R.id.content);
        }
        inAnim = new AlphaAnimation(0f, 1f);
        inAnim.setDuration(200);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(options.bgColorWheel);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = button(context, R.id.btnCancel, options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel, Gravity.START);
        TextView submit = button(context, R.id.btnSubmit, options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel, Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(bar);
        datePicker = new DatePicker(context);
        content.addView(datePicker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer = content;

        FrameLayout root = new FrameLayout(context);
        root.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootView = root;

        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (mPickerOptions.timeSelectListener != null) {
                Calendar calendar = Calendar.getInstance();
                // Only the date comes from the picker, and hour, minute and second keep the moment
                // of the tap. options.type is never read, unlike the library, whose wheels can
                // also set hour, minute and second.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
            }
            dismiss();
        });

        if (options.isDialog) {
            // options.cancelable is not read here, unlike the library, where it decides whether a
            // touch outside the picker closes it.
            mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            mDialog.setContentView(rootView);
        }
    }

    private static TextView button(Context context, int id, String text, int color, int size, int gravity) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setTextColor(color != 0 ? color : Color.WHITE);
        if (size > 0) {
            view.setTextSize(size);
        }
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    /** Whether the picker is showing. */
    public boolean isShowing() {
        if (mPickerOptions.isDialog) {
            return mDialog != null && mDialog.isShowing();
        }
        return isShowing;
    }

    private void dismiss() {
        if (mPickerOptions.isDialog) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } else if (isShowing) {
            isShowing = false;
            if (mPickerOptions.decorView != null) {
                mPickerOptions.decorView.removeView(rootView);
            }
        }
    }
}
