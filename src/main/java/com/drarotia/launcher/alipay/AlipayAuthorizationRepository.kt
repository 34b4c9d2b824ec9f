/*
 * Builds one AlipayService through ApiClient when constructed and exposes it for direct calls.
 */
package com.drarotia.launcher.alipay

import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.AlipayService

class AlipayAuthorizationRepository {
    val service: AlipayService = ApiClient.createService(AlipayService::class.java)
}
