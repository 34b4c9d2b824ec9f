// Stand-in for com.contrarywind.view.WheelView of the contrarywind WheelView library (not served by
// any registry): only the divider type that PickerOptions takes.
package com.contrarywind.view;

public class WheelView {
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }
}
