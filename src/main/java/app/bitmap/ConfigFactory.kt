package app.bitmap

import beautify.template.AppConfig
import beautify.template.BeautifyTemplateRepositoryImpl
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import network.NetworkComponent

/**
 * Builds the makeup-template service on the makeup API.
 */
object ConfigFactory {
    fun create(): AppConfig {
        val api = NetworkComponent.create().makeupApi()
        return BeautifyTemplateRepositoryImpl(api, HandlerApiWithImageRepo(api))
    }
}
