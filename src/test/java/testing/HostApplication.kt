package testing

import app.beauty.di.coreModule
import app.beauty.di.createBeautyModule
import app.beauty.di.featureModule
import app.beauty.di.viewModelModule
import app.feature2.KoinManager
import com.elrino.artimindchatbox.ArtimindChatBoxApplication
import org.koin.core.context.GlobalContext

/**
 * The app's Application as tests and the start command run it (robolectric.properties): the backend stand-in is
 * up, and the one setting `backend.url` points at it, before the app's own start builds its service clients; Remote
 * Config serves the stand-in's values (`firebase.remoteconfig.file`).
 * The app starts once per process (BeautyFullEntry ignores later calls), so for each later test Koin's singles are
 * built again on that test's application, as BeautyFullEntry and the beautify module declare them.
 */
class HostApplication : ArtimindChatBoxApplication() {
    override fun onCreate() {
        // Each Robolectric sandbox (e.g. each graphics mode) has its own Host and stand-in: point the app at this one's.
        System.setProperty("backend.url", Host.server.url())
        // The values a Remote Config server would serve, unless the run names its own file (the start command does).
        if (System.getProperty("firebase.remoteconfig.file") == null) System.setProperty("firebase.remoteconfig.file", "stubs/remote-config.properties")
        val later = GlobalContext.getOrNull() != null
        super.onCreate()
        if (later) {
            GlobalContext.stopKoin()
            KoinManager.startKoin(this, listOf(coreModule, featureModule, createBeautyModule(beautyFullConfig), viewModelModule,
                org.koin.dsl.module { single<o7.ServiceConfig> { beautyFullConfig } }))
            Host.initializeBeautifyAgain(this)
        }
    }
}
