/*
 * Declares the Retrofit endpoints: a multipart POST that sends an image, a style id and a prompt
 * for generation, and a GET for the style catalogue.
 */
package com.main.coreai.network.api.core

import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.network.action.response.BaseDataResponse
import com.main.coreai.network.action.response.StyleResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    @Multipart
    @POST
    fun generateForm(
        @Url url: String = (System.getProperty("backend.url") ?: "https://api-image.example/") + "api/v3/image-ai",
        @Part file: MultipartBody.Part?,
        @Part("styleId") styleId: RequestBody?,
        @Part("prompt") prompt: RequestBody
    ): Observable<ResponseBody>

    /**
     * By default this sends limit=10000 and the configured app name as project; Retrofit leaves
     * out a null query value.
     */
    @GET("v2/styles")
    @Headers("Content-Type: application/json")
    fun getListStyle(
        @Query("limit") limit: Int = 10000,
        @Query("project") project: String? = AIGeneratorConfiguration.shared.getAppName(),
    ): Observable<BaseDataResponse<StyleResponse>?>
}
