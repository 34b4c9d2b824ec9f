// Stand-in for com.bigkoo.pickerview.configure.PickerOptions of the Bigkoo PickerView library (not
// served by any registry), with the short field names its callers set.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

public class PickerOptions {
    /** Time select listener. */
    public OnTimeSelectListener a;
    /** Shown columns: year, month, day, hour, minute, second. */
    public boolean[] b = new boolean[]{true, true, true, false, false, false};
    /** Unit labels: year, month, day, hour, minute, second. */
    public String c, d, e, f, g, h;
    /** The view the picker is added to when it is not a dialog; the activity's content by default. */
    public ViewGroup i;
    public Context j;
    /** Submit and cancel texts. */
    public String k, l;
    /** Submit and cancel text colours. */
    public int m, n;
    /** Title bar and picker background colours. */
    public int o, p;
    /** Button and content text sizes (sp). */
    public int q, r;
    /** Selected and unselected item text colours. */
    public int s, t;
    /** Shown as a dialog. */
    public boolean u;
    /** Cyclic wheels. */
    public boolean v;
    public WheelView.DividerType w = WheelView.DividerType.FILL;
    /** Visible item count. */
    public int x = 7;
}
