/*
 * Observer that forwards weather, date-tick or weekday values to a Transparency5x1x02Element, with
 * kind choosing the update and the cast.
 */
package com.drarotia.launcher.u_tab_pro.widget.transparency;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.sf.base.Weather;

public final class TransparencyObserver implements Observer {
    public final int kind;
    public final Context context;
    public final Transparency5x1x02Element element;

    public TransparencyObserver(Context context, Transparency5x1x02Element element) {
        // This constructor fixes kind to 1, the date case.
        this.kind = 1;
        this.context = context;
        this.element = element;
    }

    public TransparencyObserver(Transparency5x1x02Element element, Context context, int kind) {
        this.kind = kind;
        this.element = element;
        this.context = context;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                Weather.WeatherInfo weatherInfo = (Weather.WeatherInfo) value;
                Transparency5x1x02Element.updateWeather(this.element, this.context, weatherInfo);
                return;
            // The Long itself is unused; getClass throws NullPointerException on null and the cast
            // throws on a non-Long, both before updateDate runs.
            case 1:
                ((Long) value).getClass();
                Transparency5x1x02Element.updateDate(this.context, this.element);
                return;
            default:
                // Unboxing throws NullPointerException if the value is null.
                int intValue = ((Integer) value).intValue();
                Transparency5x1x02Element.updateWeek(this.element, this.context, intValue);
                return;
        }
    }
}
