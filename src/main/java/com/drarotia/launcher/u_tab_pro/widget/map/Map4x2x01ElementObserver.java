package com.drarotia.launcher.u_tab_pro.widget.map;

import androidx.lifecycle.Observer;

import com.drarotia.launcher.map.AMapBean;

public final class Map4x2x01ElementObserver implements Observer {
    public final int kind;
    public final Map4x2x01Element element;

    public Map4x2x01ElementObserver(Map4x2x01Element map4x2x01Element, int i) {
        this.kind = i;
        this.element = map4x2x01Element;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Map4x2x01Element.updateSelectedApp(this.element, str);
                return;
            default:
                AMapBean aMapBean = (AMapBean) obj;
                Map4x2x01Element.updateNavigation(this.element, aMapBean);
                return;
        }
    }
}
