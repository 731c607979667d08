package app.base5

import android.app.Application
import app.renvilio.StyleScreenCallbacks
import app.feature2.BeautyFlow
import app.inject.AppModule
import app.service.ServiceConfig

abstract class BaseApplication(
    app: Application
) : AppModule(app) {

    /**
     * Every app built on this base gets ML Kit turned on through these settings.
     */
    override fun createSettings(): ServiceConfig {
        return ServiceConfig(
            useMlKit = true,
            apiKey = ""
        )
    }

    override fun createStorage(): StyleScreenCallbacks {
        return BeautyFlow.createFlowController()
    }
}
