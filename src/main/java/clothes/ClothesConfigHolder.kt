package clothes

import app.config6.ClothesConfigModel

/**
 * Holds configuration for the Clothes SDK.
 *
 * [getConfig] throws if no configuration has been set yet.
 */
internal object ClothesConfigHolder {
    lateinit var configClothes: ClothesConfigModel
        private set

    fun getConfig(): ClothesConfigModel {
        // Checked explicitly so callers get this message instead of the generic uninitialized
        // lateinit error.
        if (!::configClothes.isInitialized) {
            throw IllegalStateException("Please call VslClothesConfig.init() before getConfig()!")
        }
        return configClothes
    }

    fun setConfig(config: ClothesConfigModel) {
        configClothes = config
    }
}
