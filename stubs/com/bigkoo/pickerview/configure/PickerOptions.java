// Stand-in for com.bigkoo.pickerview.configure.PickerOptions of the Bigkoo PickerView library (not
// served by any registry), with the library's names for the fields its callers set.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

public class PickerOptions {
    public OnTimeSelectListener timeSelectListener;
    /** Shown columns: year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** Unit labels: year, month, day, hour, minute, second. */
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    /** The view the picker is added to when it is not a dialog; the activity's content by default. */
    public ViewGroup decorView;
    public Context context;
    /** Submit and cancel texts. */
    public String textContentConfirm, textContentCancel;
    /** Submit and cancel text colours. */
    public int textColorConfirm, textColorCancel;
    /** Wheel and title bar background colours. */
    public int bgColorWheel, bgColorTitle;
    /** Button and content text sizes (sp). */
    public int textSizeSubmitCancel, textSizeContent;
    /** Selected item text colour and divider colour. */
    public int textColorCenter, dividerColor;
    /** Shown as a dialog. */
    public boolean isDialog;
    /** Whether a touch outside the picker cancels it. */
    public boolean cancelable;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int itemsVisibleCount = 7;
}
