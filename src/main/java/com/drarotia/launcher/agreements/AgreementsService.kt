/*
 * Declares the Retrofit GET for /agreements, returning either a protobuf agreements list response
 * or a base error.
 */
package com.drarotia.launcher.agreements

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.AgreementOuterClass
import com.sf.base.Result
import retrofit2.http.GET

interface AgreementsService {
    @GET("/agreements")
    suspend fun fetchAgreements(): NetworkResponse<AgreementOuterClass.GetAgreementsListResponse, Result.BaseError>
}
