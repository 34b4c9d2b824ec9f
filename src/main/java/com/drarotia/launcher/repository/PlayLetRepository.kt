/*
 * Builds the short-video API service once and forwards suggestion requests to it, reordering the
 * arguments to match the service's parameters.
 */
package com.drarotia.launcher.repository

import com.drarotia.launcher.api.ApiClient

class PlayLetRepository {

    val service = ApiClient.createService(PlayLetService::class.java)

    suspend fun getSuggestList(scene: String, videoId: Int? = null, keyword: String? = null, page: Int, pageSize: Int) = service.getSuggestList(page, pageSize, keyword, videoId, scene)
}
