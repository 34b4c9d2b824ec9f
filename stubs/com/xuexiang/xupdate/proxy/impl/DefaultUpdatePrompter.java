// Stand-in for the xuexiang XUpdate library (not served by any registry here): its default prompt: a dialog
// with the version and its notes; "update" starts the download.
package com.xuexiang.xupdate.proxy.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

public class DefaultUpdatePrompter implements IUpdatePrompter {
    @Override
    public void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity) {
        Activity top = ActivityUtils.getTopActivity();
        Context context = top != null ? top : XUpdate.getContext();
        // With no activity to show a dialog on, this stub starts the download at once without
        // asking, while the library's prompter opens its own dialog activity.
        if (!(context instanceof Activity)) {
            updateProxy.startDownload(updateEntity);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(updateEntity.getVersionName())
                .setMessage(updateEntity.getUpdateContent())
                .setCancelable(!updateEntity.isForce())
                .setPositiveButton(android.R.string.ok, (d, w) -> updateProxy.startDownload(updateEntity));
        if (!updateEntity.isForce()) builder.setNegativeButton(android.R.string.cancel, (d, w) -> d.dismiss());
        builder.show();
    }
}
