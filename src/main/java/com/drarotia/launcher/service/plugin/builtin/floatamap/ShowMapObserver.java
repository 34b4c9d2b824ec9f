/*
 * Reacts to each new Integer value by broadcasting the controller's show-map action to one
 * package. The broadcast carries the captured x, y and width, and a height reduced by the observed
 * value, and it then marks the controller as showing. The geometry is fixed at construction, so
 * every change reuses the same position and size.
 */
package com.drarotia.launcher.service.plugin.builtin.floatamap;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcher.App;

public final class ShowMapObserver implements Observer {
    public final int posX;
    public final int posY;
    public final int width;
    public final int height;
    public final String packageName;
    public final FloatAmapController controller;

    public ShowMapObserver(FloatAmapController controller, String packageName, int posX, int posY, int width, int height) {
        this.controller = controller;
        this.packageName = packageName;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onChanged(Object o) {
        // The value must be a non-null Integer. A null throws on unboxing, and any other type
        // fails the cast.
        int effectiveHeight = (Integer) o;
        Intent intent = new Intent(this.controller.ACTION_SHOW_MAP);
        // Setting the package limits delivery of the broadcast to that one package.
        intent.setPackage(this.packageName);
        intent.putExtra("x", this.posX);
        intent.putExtra("y", this.posY);
        intent.putExtra("w", this.width);
        // For example, a height of 800 and an observed value of 120 send h = 680.
        intent.putExtra("h", this.height - effectiveHeight);
        App.Companion.getInstance().sendBroadcast(intent);
        LogUtils.d("showMap " + effectiveHeight + ", x=" + this.posX + "," + "y=" + this.posY + ",w=" + this.width + ",h=" + (this.height - effectiveHeight));
        // The flag is set only after the broadcast has been sent.
        this.controller.showing = true;
    }
}
