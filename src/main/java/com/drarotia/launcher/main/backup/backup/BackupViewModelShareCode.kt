/*
 * Requests a share code for the selected packages, then clears creatingShareCode so
 * BackupViewModel accepts the next request. The code, or null, goes to the callback and to
 * shareCode.
 */
package com.drarotia.launcher.main.backup.backup

import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.service.local.bean.LocalAppInfo

suspend fun createShareCode(
    select: List<LocalAppInfo>,
    viewModel: BackupViewModel,
    result: (String?) -> Unit,
) {
    val api = ApiClient.createService(ToolsService::class.java)
    val codes = select.joinToString { it.pkg }
    val response = api.getAppShareCode(codes)
    val share: Sfgj.AppShare? = response.invokeWithToast()
    viewModel.creatingShareCode = false
    result.invoke(share?.code)
    viewModel.mutableShareCode.value = share?.code
    // Only a non-null code replaces leastShareCode, so a failed request keeps the last good code
    // for the next BackupViewModel's starting value.
    if (share != null) {
        val code = share.code
        if (code != null) {
            BackupViewModel.leastShareCode = code
        }
    }
}
