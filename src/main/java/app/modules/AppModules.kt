/*
 * Defines Koin modules: a factory binding, three view models built by constructor, and a config
 * module wrapping a supplied AppConfigProvider with two named strings.
 */
package app.modules

import analytics.beautify.BeautifyEventTracker
import app.config4.AppConfigProvider
import beautify.ui.BeautifyViewModel
import app.preferences.PreferenceStore
import app.config2.AdRepository
import editor.viewmodel.EditViewModel
import selectphoto.PhotoStateViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val factoryModule = module {
    factoryOf(::BeautifyEventTracker) bind PreferenceStore::class
}

val viewModelModule = module {
    viewModelOf(::BeautifyViewModel)
    viewModelOf(::EditViewModel)
    viewModelOf(::PhotoStateViewModel)
}

fun createConfigModule(moduleConfig: AppConfigProvider) = module {
    single { moduleConfig } bind AdRepository::class
    single(named("current_version")) { "1.2.0" }
    // Resolved on first request, so the link is read from the captured provider then rather than
    // when the module is built.
    single(named("app_link")) { moduleConfig.getUiConfig().strings.appLink }
}
