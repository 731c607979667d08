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
     * Every app built on this base runs the service in release mode, under its own name.
     */
    override fun createSettings(): ServiceConfig {
        return ServiceConfig(
            isDebug = false,
            appName = domain
        )
    }

    override fun createStorage(): StyleScreenCallbacks {
        return BeautyFlow.createFlowController()
    }
}
