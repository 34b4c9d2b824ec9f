/*
 * Adapts a Map4x2x02Element to a lifecycle Observer, with kind choosing the update. kind 0 casts
 * each value to String and calls updateAppInstall; any other kind casts it to the imported
 * navigation bean for updateNavigation.
 */
package com.drarotia.launcher.theme.component.widget.map;

import androidx.lifecycle.Observer;

import com.drarotia.launcher.map.AMapBean;

public final class Map4x2x02ElementObserver implements Observer {
    public final int kind;
    public final Map4x2x02Element element;


    public Map4x2x02ElementObserver(Map4x2x02Element element, int kind) {
        this.kind = kind;
        this.element = element;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.element.updateAppInstall((String) obj);
                return;
            default:
                this.element.updateNavigation((AMapBean) obj);
                return;
        }
    }
}
