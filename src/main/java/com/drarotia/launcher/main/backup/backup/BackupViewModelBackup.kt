/*
 * Sends the selected packages to the backup endpoint as one ", "-joined string. It then tells the
 * caller whether invokeWithToast returned a success body; a null result reports false.
 */
package com.drarotia.launcher.main.backup.backup

import com.sf.base.Result
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.service.local.bean.LocalAppInfo

suspend fun backupSelectedApps(select: List<LocalAppInfo>, result: (Boolean) -> Unit) {
    val api = ApiClient.createService(ToolsService::class.java)
    val codes = select.joinToString { it.pkg }
    val response = api.backupApps(codes)
    val res: Result.BaseSuccess? = response.invokeWithToast()
    result.invoke(res != null)
}
