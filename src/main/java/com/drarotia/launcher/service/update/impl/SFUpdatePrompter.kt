/*
 * Replaces the library's default update prompter with one that shows nothing, so a found update
 * produces no dialog from it.
 */
package com.drarotia.launcher.service.update.impl

import com.xuexiang.xupdate.entity.PromptEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.IUpdateProxy
import com.xuexiang.xupdate.proxy.impl.DefaultUpdatePrompter

class SFUpdatePrompter : DefaultUpdatePrompter() {

    override fun showPrompt(updateEntity: UpdateEntity, updateProxy: IUpdateProxy, promptEntity: PromptEntity) {
        // 不显示默认的更新弹窗
    }
}
