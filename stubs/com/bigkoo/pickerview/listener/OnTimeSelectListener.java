// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener of the Bigkoo PickerView library
// (not served by any registry), under the short member name its callers use.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectListener {
    /** Called with the picked date when the submit button is pressed. */
    void a(Date date);
}
