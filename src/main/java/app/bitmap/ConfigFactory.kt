package app.bitmap

import beautify.template.AppConfig
import beautify.template.BeautifyTemplateRepositoryImpl
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo

/**
 * Builds the makeup-template service on the makeup API (app.network2's signed client).
 */
object ConfigFactory {
    fun create(): AppConfig {
        val api = app.network2.ApiClient.obtain().createApi()
        return BeautifyTemplateRepositoryImpl(api, HandlerApiWithImageRepo(api))
    }
}
