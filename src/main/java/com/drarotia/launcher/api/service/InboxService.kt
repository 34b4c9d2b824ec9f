/*
 * Lists inbox messages and marks one as read, both as suspend calls that return NetworkResponse.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Inbox
import com.sf.base.Result
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface InboxService {
    @GET("/inbox/message/list")
    suspend fun getInboxMessages(
    ): NetworkResponse<Inbox.InboxMessageList, Result.BaseError>

    /**
     * messageId is URL-encoded into the path segment, and a success body is decoded as Any.
     */
    @POST("/inbox/message/{messageId}/read")
    suspend fun markInboxMessageRead(@Path("messageId") messageId: String):NetworkResponse<Any,Result.BaseError>
}
