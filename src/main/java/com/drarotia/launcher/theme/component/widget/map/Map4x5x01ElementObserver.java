/*
 * Adapts a Map4x5x01Element to a lifecycle Observer by passing each changed value, with the
 * element, to static helpers on its Companion. kind 0 treats the value as a String install state;
 * any other kind casts it to the navigation bean.
 */
package com.drarotia.launcher.theme.component.widget.map;

import androidx.lifecycle.Observer;

import com.drarotia.launcher.map.AMapBean;

public final class Map4x5x01ElementObserver implements Observer {
    public final int kind;
    public final Map4x5x01Element element;


    public Map4x5x01ElementObserver(Map4x5x01Element map4x5x01Element, int kind) {
        this.kind = kind;
        this.element = map4x5x01Element;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Map4x5x01Element.Companion.updateInstallState(this.element, (String) obj);
                return;
            default:
                Map4x5x01Element.Companion.updateNavigation(this.element, (AMapBean) obj);
                return;
        }
    }
}
