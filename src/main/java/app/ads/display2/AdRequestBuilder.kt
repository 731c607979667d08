package app.ads.display2

/**
 * How a native-ad helper requests its ad: whether it loads a new one when the shown one expires.
 */
class AdRequestBuilder(val reloadEnabled: Boolean = true) {

    class Builder {
        private var reloadEnabled = true

        fun setReloadEnabled(enabled: Boolean): Builder = apply { reloadEnabled = enabled }

        fun build(): AdRequestBuilder = AdRequestBuilder(reloadEnabled)
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
