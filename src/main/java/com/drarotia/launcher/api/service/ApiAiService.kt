/*
 * Two Retrofit endpoints: one posts chat parameters to the AI bot, and one gets the command list.
 * Each returns a NetworkResponse with a BaseError failure type.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Ai
import com.sf.base.CommandCtrl
import com.sf.base.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiAiService {
    @POST("/ai/bot/chat")
    suspend fun sendAiBotChat(@Body params: Map<String,String>): NetworkResponse<Ai.AIBotChatResponse, Result.BaseError>

    @GET("/command/list")
    suspend fun getCommandList(): NetworkResponse<CommandCtrl.CommandList, Result.BaseError>
}
