/*
 * Holds process-wide settings for the SDK and starts a server-time observer bound to the app
 * process lifecycle. initialize must run before application is read, because that property is
 * lateinit and throws until it is set. initialize also wires a background coroutine scope whose
 * uncaught failures are swallowed. initIntegrity configures the integrity singleton separately and
 * reads none of this object's state.
 */
package app.integrity2

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.elrino.integrity.IntegrityCallback
import app.timestamp2.TimeStampObserver
import com.elrino.aigenerate.ServiceFactory
import com.elrino.aigenerate.network.repository.timestamp.TimeStampRepository
import com.elrino.integrity.IntegrityConfig
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AigenerateSdk {

    var projectName: String = ""
        private set
    var applicationId: String = ""
        private set
    var apiKey: String = ""
    lateinit var application: Application

    /**
     * Only the offset from the device clock is stored. Setting 10_000 when the clock reads 9_000
     * stores 1_000, so a later read at 9_500 returns 10_500. Before any set, the device clock is
     * returned.
     */
    private var serverTimeOffset: Long = 0L
    var serverTime: Long
        get() = System.currentTimeMillis() + serverTimeOffset
        set(value) {
            serverTimeOffset = value - System.currentTimeMillis()
        }

    fun initialize(
        projectName: String,
        applicationId: String,
        apiKey: String,
        application: Application,
        isDebugMode: Boolean
    ) {
        this.projectName = projectName
        this.applicationId = applicationId
        this.apiKey = apiKey
        this.application = application
        this@AigenerateSdk.isDebugMode = isDebugMode

        val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle
        // SupervisorJob keeps one failed child coroutine from cancelling the others in the scope.
        val context: CoroutineContext = SupervisorJob().plus(Dispatchers.IO)
        val exceptionHandlerKey = CoroutineExceptionHandler.Key
        val scope: CoroutineScope =
            CoroutineScope(context.plus(ExceptionHandlerElement(exceptionHandlerKey)))
        // computeIfAbsent on the shared ServiceFactory map reuses an existing TimeStampRepository,
        // so repeated initialize calls share one repository, while each call still adds a new
        // observer.
        val repository = ServiceFactory.getServiceInstances()
            .computeIfAbsent(
                TimeStampRepository::class.java,
                ServiceFactory.RepositoryCreator(
                    ServiceFactory.RepositoryFactory(
                        TimeStampRepository::class.java
                    )
                )
            ) as TimeStampRepository
        // The process lifecycle accepts observers only on the main thread, so initialize must be
        // called there.
        lifecycle.addObserver(TimeStampObserver(scope, repository))
    }

    fun initIntegrity(
        serverTime: Long,
        requestHash: String,
        application: Application,
        urlIntegrity: String
    ) {
        // Runs with no key (header interceptor). IntegrityConfig takes no server time or dialog
        // flag; its retry delay and token refresh keep their defaults. baseUrl and logging are set
        // only after initialize returns.
        IntegrityConfig.getInstance().initialize(
            application = application,
            retryDelay = 10,
            requestHash = requestHash,
            headerInterceptor = null,
            callback = IntegrityCallback(),
            tokenRefreshEnabled = true
        )
        IntegrityConfig.getInstance().setBaseUrl(urlIntegrity)
        IntegrityConfig.getInstance().setLogging(false)
    }

    var isDebugMode = false
        private set

    class ExceptionHandlerElement(
        exceptionKey: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(exceptionKey), CoroutineExceptionHandler {
        /**
         * Registered under CoroutineExceptionHandler.Key, this receives failures not caught inside
         * the scope's coroutines and drops them without logging.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions are ignored.
        }
    }
}
