/*
 * A LinearLayout base for a view that can be left and torn down. exit() forwards to a callback set
 * through setExitCallBack, onExit and onShow are empty hooks for subclasses, and clearAll strips
 * children, click listeners and backgrounds.
 */
package com.iflytek.cloud.ui.exit;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.iflytek.cloud.msc.util.log.DebugLog;

public class ExitLayout extends LinearLayout {
    private CalendarLunarObserver.ExitCallBack exitCallBack ;
    public ExitLayout(Context context) {
        super(context);
        exitCallBack = null;
    }
    protected boolean enabled = true;      // 是否开启
    protected boolean visible = true;      // 是否可见

    public void onExit() {

    }

    public void onShow() {
    }

    // 清除布局所有元素及背景等
    public boolean clearAll() {
        try {
            clearChildren(this);
            return true;
        } catch (Exception e) {
            DebugLog.LogE(e);
        }
        return false;
    }

    /**
     * Only direct children lose their click listener and background; deeper descendants are not
     * visited. Any exception, such as a null vg, is logged and gives false instead of propagating.
     */
    public static boolean clearChildren(ViewGroup vg) {
        try {
            View view = null;
            int count = vg.getChildCount();
            for (int i = 0; i < count; i++) {
                view = vg.getChildAt(i);
                view.setOnClickListener(null);
                view.setBackgroundDrawable(null);
            }
            vg.removeAllViews();
            vg.setOnClickListener(null);
            vg.setBackgroundDrawable(null);
            return true;
        } catch (Exception e) {
            DebugLog.LogE(e);
        }
        return false;
    }
    public void exit(){
        // Does nothing until setExitCallBack has supplied a non-null callback.
        if(exitCallBack!=null) {
            exitCallBack.onExit();
        }
    }

    public void openSettings(){
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_SETTINGS);
        // Needed when the view's context is not an Activity, because startActivity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public void setExitCallBack(CalendarLunarObserver.ExitCallBack exitCallBack) {
        this.exitCallBack = exitCallBack;
    }
}
