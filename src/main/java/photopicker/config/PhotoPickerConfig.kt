/*
 * Assembles a PhotoPickerConfig from a UI builder, a storage builder created with the given
 * Context, and an optional native ads config, with every setter returning the same Builder for
 * chaining.
 */
package photopicker.config

import android.content.Context
import app.picker.PickerConfigBuilder
import app.picker.StorageConfigBuilder

data class PhotoPickerConfig(
    val uiConfig: PhotoPickerUIConfig,
    val systemConfig: PhotoPickerSystemConfig,
    val nativeAdsConfig: NativeAdsConfig?,
) {

    class Builder(context: Context) {

        private val uiBuilder = PickerConfigBuilder()
        private val systemBuilder = StorageConfigBuilder(context)
        private var nativeAdsConfig: NativeAdsConfig? = null

        /**
         * Configure UI
         */
        fun setUIConfig(init: PickerConfigBuilder.() -> Unit): Builder {
            // The lambda runs on the one shared builder, so repeated calls act on the same builder
            // state.
            uiBuilder.init()
            return this
        }

        /**
         * Configure feature system
         */
        fun setSystemConfig(init: StorageConfigBuilder.() -> Unit): Builder {
            systemBuilder.init()
            return this
        }

        // Set Native Ads Config
        fun setNativeAdsConfig(config: NativeAdsConfig): Builder {
            this.nativeAdsConfig = config
            return this
        }

        /**
         * Build final configuration
         */
        fun build(): PhotoPickerConfig {
            // nativeAdsConfig stays null unless setNativeAdsConfig was called, and both builders
            // are asked for their result again on each build.
            return PhotoPickerConfig(
                uiConfig = uiBuilder.buildUi(),
                systemConfig = systemBuilder.buildSystem(),
                nativeAdsConfig = nativeAdsConfig
            )
        }

    }
}
