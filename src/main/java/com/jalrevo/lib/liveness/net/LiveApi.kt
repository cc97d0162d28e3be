/*
 * Declares Retrofit POST calls for authentication and liveness checks, each sending JSON with a
 * "No-Token" header.
 */
package com.jalrevo.lib.liveness.net

import com.jalrevo.lib.liveness.model.AuthenticationRequest
import com.jalrevo.lib.liveness.model.AuthenticationResponse
import com.jalrevo.lib.liveness.model.CheckRequest
import com.jalrevo.lib.liveness.model.CheckResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface LiveApi {

    @POST
    @Headers("Content-Type: application/json", "No-Token: yes")
    suspend fun authenticate(
        @Url url: String,
        @Body request: AuthenticationRequest
    ): AuthenticationResponse

    @POST
    @Headers("Content-Type: application/json", "No-Token: yes")
    suspend fun check(@Url url: String, @Body request: CheckRequest): CheckResponse


    /**
     * The path begins with a slash, so Retrofit resolves it against the host of the base URL and
     * drops any path the base URL has.
     */
    @POST("/api/validator/liveness/check")
    @Headers("Content-Type: application/json", "No-Token: yes")
    fun checkV2(@Body request: CheckRequest): CheckResponse

}
