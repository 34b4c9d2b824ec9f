/*
 * Turns a Base64 string holding an AppUpgrade protobuf message into the XUpdate library's
 * UpdateEntity. It also decides whether an update exists by comparing the message's version code
 * with the installed package's. The companion extensions do the field mapping. copyEntity
 * duplicates an UpdateEntity field by field.
 */
package com.drarotia.launcher.service.update.impl

import com.blankj.utilcode.util.EncodeUtils
import com.sf.base.Upgrade
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.impl.AbstractUpdateParser
import com.xuexiang.xupdate.utils.UpdateUtils

class SFUpdateParser : AbstractUpdateParser() {

    /**
     * Invalid protobuf bytes make parseFrom throw instead of producing an entity.
     */
    override fun parseJson(json: String?): UpdateEntity {
        // 数据为Base64编码的AppUpgrade protobuf消息
        val update = Upgrade.AppUpgrade.parseFrom(EncodeUtils.base64Decode(json))
        return update.toUpdateEntity()
    }

    companion object{
        fun Upgrade.AppUpgrade.toUpdateEntity(): UpdateEntity {
            return UpdateEntity().apply {
                versionName = this@toUpdateEntity.versionName
                // The value is narrowed to Int to fit UpdateEntity.versionCode.
                versionCode = this@toUpdateEntity.versionCode.toInt()
                downloadUrl = this@toUpdateEntity.downloadUrl
                updateContent = this@toUpdateEntity.updateContent
                isForce = this@toUpdateEntity.forceUpdate
                md5 = this@toUpdateEntity.md5
                size = this@toUpdateEntity.size
                // The installed package info is looked up again on every conversion, through
                // XUpdate's stored context.
                val packageInfo = UpdateUtils.getPackageInfo(XUpdate.getContext())
                // This compares the unconverted versionCode. For example, remote 12 against
                // installed 11 is true, and an equal code is false. If package info is null, -1 is
                // used, so any non-negative remote code counts as an update.
                isHasUpdate = this@toUpdateEntity.versionCode > (packageInfo?.versionCode ?: -1)
            }
        }

        /**
         * Only the eight listed fields are carried over; every other UpdateEntity field keeps its
         * default in the copy.
         */
        fun UpdateEntity.copyEntity(): UpdateEntity {
            return UpdateEntity().apply {
                versionName = this@copyEntity.versionName
                versionCode = this@copyEntity.versionCode
                downloadUrl = this@copyEntity.downloadUrl
                updateContent = this@copyEntity.updateContent
                isForce = this@copyEntity.isForce
                md5 = this@copyEntity.md5
                size = this@copyEntity.size
                isHasUpdate = this@copyEntity.isHasUpdate
            }
        }
    }
}
