/*
 * Gives callers Observables for the style list and the image-generation form by wrapping
 * ApiService calls. The service is built once in the companion and shared by every caller of
 * instance().
 */
package com.main.coreai.network.action.usecase

import com.main.coreai.network.action.response.BaseDataResponse
import com.main.coreai.network.action.response.StyleResponse
import com.main.coreai.network.api.core.ApiClient
import com.main.coreai.network.api.core.ApiService
import com.main.coreai.network.api.core.rxDefaultRequest
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

class UseCase {

    companion object {
        private var mMyApi: UseCase? = null
        private var apiService: ApiService = ApiClient.build()
        /**
         * Creates the instance on the first call and returns that same instance afterwards.
         */
        fun instance(): UseCase {
            if (mMyApi == null) {
                mMyApi = UseCase()
            }
            return mMyApi!!
        }
    }

    fun getListStyle(): Observable<BaseDataResponse<StyleResponse>?> {
        return apiService.getListStyle().rxDefaultRequest()
    }

    /**
     * file and styleId may be null, while prompt is always required.
     */
    fun generateForm(file: MultipartBody.Part?, styleId: RequestBody?, prompt: RequestBody): Observable<ResponseBody> {
        return apiService.generateForm(file = file, styleId = styleId, prompt = prompt).rxDefaultRequest()
    }
}
