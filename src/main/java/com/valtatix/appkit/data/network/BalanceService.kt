/*
 * Posts a BalanceRequest body to the URL given on each call and returns the Retrofit Response
 * wrapper, so callers inspect HTTP status themselves.
 */
package com.valtatix.appkit.data.network

import com.valtatix.appkit.data.json_rpc.balance.BalanceRequest
import com.valtatix.appkit.data.json_rpc.balance.BalanceRpcResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface BalanceService {
    @POST
    suspend fun getBalance(
        @Url url: String,
        @Body body: BalanceRequest
    ): Response<BalanceRpcResponse>
}
