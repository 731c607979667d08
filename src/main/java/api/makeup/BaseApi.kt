package api.makeup

import il.w_2
import ll.a_2
import ll.p_2
import ll.y_2
import pk.C_2
import pk.E_2

interface BaseApi {

    /**
     * Inherited by MakeupApi, so every makeup client also exposes send.
     */
    @p_2
    suspend fun send(@y_2 path: String, @a_2 request: C_2): w_2<E_2>
}
