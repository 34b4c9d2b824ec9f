// Stand-in for the xuexiang XUpdate library (not served by any registry here): its default parser, of its
// JSON format (Code, UpdateStatus, VersionCode, VersionName, ModifyContent, DownloadUrl, ApkSize, ApkMd5).
package com.xuexiang.xupdate.proxy.impl;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.utils.UpdateUtils;

import org.json.JSONObject;

public class DefaultUpdateParser extends AbstractUpdateParser {
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        JSONObject o = new JSONObject(json);
        if (o.optInt("Code", -1) != 0) return null;
        int versionCode = o.optInt("VersionCode");
        android.content.pm.PackageInfo info = UpdateUtils.getPackageInfo(XUpdate.getContext());
        return new UpdateEntity()
                .setHasUpdate(o.optInt("UpdateStatus") != 0 && versionCode > (info == null ? -1 : info.versionCode))
                .setForce(o.optInt("UpdateStatus") == 2)
                .setVersionCode(versionCode)
                .setVersionName(o.optString("VersionName"))
                .setUpdateContent(o.optString("ModifyContent"))
                .setDownloadUrl(o.optString("DownloadUrl"))
                .setSize(o.optLong("ApkSize"))
                .setMd5(o.optString("ApkMd5"));
    }
}
