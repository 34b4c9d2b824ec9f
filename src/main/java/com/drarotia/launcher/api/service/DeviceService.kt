/*
 * Registers the device by posting a DeviceInfo body and receiving a DeviceToken.
 */
package com.drarotia.launcher.api.service

import com.sf.base.User
import com.drarotia.launcher.service.account.bean.DeviceInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceService {
    /**
     * This is not a suspend function: the caller must execute or enqueue the Call, and a Call runs
     * only once.
     */
    @POST("/device/register")
    fun registerDevice(@Body info: DeviceInfo):Call<User.DeviceToken>
}
