package app.preload

import components.AppComponents
import app.ads.result.PreloadRequest

object VslTemplate3Helper {

    // Never yields a request: the helper call is followed by a throw.
    fun getVslTemplate3Primary(): PreloadRequest {
        val config = AppComponents.getConfig
        requireNotNull(config)
        throw NullPointerException()
    }

    // Never yields a request: the helper call is followed by a throw.
    fun getVslTemplate3Secondary(): PreloadRequest {
        val config = AppComponents.getConfig
        requireNotNull(config)
        throw NullPointerException()
    }
}
