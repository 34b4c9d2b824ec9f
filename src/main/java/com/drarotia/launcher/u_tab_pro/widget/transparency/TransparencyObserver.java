package com.drarotia.launcher.u_tab_pro.widget.transparency;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.sf.base.Weather;

public final class TransparencyObserver implements Observer {
    public final int kind;
    public final Context context;
    public final Transparency5x1x02Element element;

    /**
     * This constructor always picks kind 1, the date update.
     */
    public TransparencyObserver(Context context, Transparency5x1x02Element transparency5x1x02Element) {
        this.kind = 1;
        this.context = context;
        this.element = transparency5x1x02Element;
    }

    public TransparencyObserver(Transparency5x1x02Element transparency5x1x02Element, Context context, int i) {
        this.kind = i;
        this.element = transparency5x1x02Element;
        this.context = context;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Weather.WeatherInfo weatherInfo = (Weather.WeatherInfo) obj;
                Transparency5x1x02Element.updateWeather(this.element, this.context, weatherInfo);
                return;
            case 1:
                ((Long) obj).getClass();
                Transparency5x1x02Element.updateDate(this.context, this.element);
                return;
            default:
                // Any kind other than 0 or 1 expects an Integer; null throws on unboxing.
                int intValue = ((Integer) obj).intValue();
                Transparency5x1x02Element.updateWeek(this.element, this.context, intValue);
                return;
        }
    }
}
