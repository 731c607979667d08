package app.preload

import android.support.v4.media.session.b_2
import components.AppComponents
import app.ads.result.PreloadRequest

object VslTemplate3Helper {

    // Never yields a request: the helper call is followed by a throw.
    fun getVslTemplate3Primary(): PreloadRequest {
        val config = AppComponents.getConfig
        // Any exception from b_2.a propagates in place of the NullPointerException below.
        b_2.a(config)
        throw NullPointerException()
    }

    // Never yields a request: the helper call is followed by a throw.
    fun getVslTemplate3Secondary(): PreloadRequest {
        val config = AppComponents.getConfig
        b_2.a(config)
        throw NullPointerException()
    }
}
