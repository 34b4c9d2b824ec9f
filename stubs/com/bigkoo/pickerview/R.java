// Stand-in for the R class of the Bigkoo PickerView library (not served by any registry): the ids of
// the picker's cancel and submit buttons, defined in the app's resources.
package com.bigkoo.pickerview;

public final class R {
    public static final class id {
        public static final int btnCancel = com.drarotia.launcher.R.id.btnCancel;
        public static final int btnSubmit = com.drarotia.launcher.R.id.btnSubmit;
    }
}
