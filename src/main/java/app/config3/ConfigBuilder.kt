package app.config3

import ads.AdOptionsConfig

/** Builds the beautify module's ad settings (AdOptionsConfig); unset ad units stay empty. */
class ConfigBuilder {
    fun build() = AdOptionsConfig()
}
