/*
 * Observer that passes each changed value to a static update on Map4x2x01Element, with kind
 * choosing which update runs and how the value is cast.
 */
package com.drarotia.launcher.u_tab_pro.widget.map;

import androidx.lifecycle.Observer;

import com.drarotia.launcher.map.AMapBean;

public final class Map4x2x01ElementObserver implements Observer {
    public final int kind;
    public final Map4x2x01Element element;

    public Map4x2x01ElementObserver(Map4x2x01Element element, int kind) {
        this.kind = kind;
        this.element = element;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 expects a String package name; any other kind expects an AMapBean, and a value of
        // the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                String packageName = (String) value;
                Map4x2x01Element.updateSelectedApp(this.element, packageName);
                return;
            default:
                AMapBean aMapBean = (AMapBean) value;
                Map4x2x01Element.updateNavigation(this.element, aMapBean);
                return;
        }
    }
}
