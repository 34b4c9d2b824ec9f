/*
 * Adapts a Map5x4x01Element to a lifecycle Observer. kind 0 passes each value as a String to
 * refreshInstalledApp; every other kind casts it to the navigation bean for refreshMapState.
 */
package com.drarotia.launcher.theme.component.widget.map;

import androidx.lifecycle.Observer;

import com.drarotia.launcher.map.AMapBean;

public final class Map5x4x01ElementObserver implements Observer {
    public final int kind;
    public final Map5x4x01Element element;


    public Map5x4x01ElementObserver(Map5x4x01Element map5x4x01Element, int kind) {
        this.kind = kind;
        this.element = map5x4x01Element;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.element.refreshInstalledApp((String) obj);
                return;
            default:
                this.element.refreshMapState((AMapBean) obj);
                return;
        }
    }
}
