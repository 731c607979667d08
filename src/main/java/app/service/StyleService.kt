package app.service

import app.style2.StyleItemModel
import com.main.coreai.network.action.response.mapper.StyleResponseMapper
import com.main.coreai.network.action.usecase.UseCase
import io.reactivex.Observable

/** The styles list of the backend (`GET v2/styles`), as the app's style models. */
class StyleService {

    @Suppress("UNCHECKED_CAST")
    fun fetchStyles(): Observable<List<StyleItemModel?>?> =
        UseCase.instance().getListStyle().map { response ->
            with(StyleResponseMapper()) { response.data?.toStyleModel()?.items.orEmpty() as List<StyleItemModel?> }
        }

    companion object {
        private val shared by lazy { StyleService() }
        fun getInstance() = shared
    }
}
