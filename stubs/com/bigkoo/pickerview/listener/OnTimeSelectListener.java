// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener of the Bigkoo PickerView library
// (not served by any registry).
package com.bigkoo.pickerview.listener;

import android.view.View;
import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * Called with the picked date when the submit button is pressed. v is the view the picker was
     * shown from; the stand-in does not keep one and passes null.
     */
    void onTimeSelect(Date date, View v);
}
