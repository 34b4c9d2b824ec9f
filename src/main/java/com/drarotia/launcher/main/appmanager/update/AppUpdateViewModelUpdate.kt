/*
 * Finds which local apps have a newer version on the server and publishes them to the view model.
 * Non-empty package names are sent in batches of 20, with the requests started concurrently, and
 * the responses are merged into one list. An entry is kept only when its server versionCode is
 * greater than the matching local one. The result is assigned through LiveData.value, which is
 * allowed only on the main thread.
 */
package com.drarotia.launcher.main.appmanager.update

import com.sf.base.sfgj.Sfgj
import com.sf.base.sfgj.appInfoList
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.AppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Looks up newer versions of the local apps and posts them to [AppUpdateViewModel.updatesData].
 */
internal suspend fun CoroutineScope.loadUpdates(viewModel: AppUpdateViewModel, locals: List<LocalAppInfo>) {

    /* 获取本机支持的应用包名 */
    val packages = locals.mapNotNull {
        // Apps with an empty package name are dropped before any request.
        it.pkg
            .takeIf { pkg -> pkg.isNotEmpty() }
    }

    /* 没有应用可以检查，直接更新 */
    if (packages.isEmpty()) {
        // With nothing to check, an empty list is published and no request is made.
        viewModel.updatesData.value = arrayListOf()
        return
    }

    /* 需要检查，进行网络请求 */
    viewModel.updatesData.value = packages
        .chunked(20)
        .map { async { ApiClient.create(AppService::class.java).getAppsByPackages(it.joinToString(",")) } }
        .map { it.await().invokeWithToast() }
        .reduceRight { item, acc ->
            appInfoList {
                // Merges the batch results into one list. For example, 45 packages become batches
                // of 20, 20 and 5, giving three responses merged from the right. A null response
                // or a null list adds no apps.
                apps += (item?.appsList ?: arrayListOf()) + (acc?.appsList ?: arrayListOf())
            }
        }
        /* 比较应用信息 */
        ?.run {
            // Server entries with no matching local package are skipped, and equal versions are
            // not reported as updates.
            arrayListOf<Sfgj.AppInfo>().also { list ->
                appsList?.forEach { entry ->
                    locals.find { local -> local.pkg == entry.packageName }?.also { local ->
                        if (local.versionCode < entry.versionCode) {
                            list.add(entry)
                        }
                    }
                }
            }
        }
        ?: arrayListOf()
}
