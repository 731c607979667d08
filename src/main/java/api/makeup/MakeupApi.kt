package api.makeup

import app.beautify2.BeautifyTemplateRequest
import app.beautify2.RestoreResponse
import il.w_2
import ll.a_2
import ll.f_2
import ll.o_2
import presign.PresignedLink

/**
 * Makeup endpoints; both calls suspend, so callers must run them inside a coroutine.
 */
interface MakeupApi : BaseApi {

    @f_2("/api/v5/makeup/presigned-link")
    suspend fun getPresignedLink(): w_2<PresignedLink>

    @o_2("/api/v5/makeup")
    suspend fun uploadMakeup(@a_2 request: BeautifyTemplateRequest): w_2<RestoreResponse>
}
