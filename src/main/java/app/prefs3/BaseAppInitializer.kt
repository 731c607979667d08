package app.prefs3

import android.app.Application
import android.content.Context
import android.os.Bundle
import collector.DataCollector
import app.config5.SystemConfig
import app.beauty.support.AnalyticsLogger
import app.beauty.support.AppLogger

/**
 * BaseAppInitializer - Implements Template Method pattern for app initialization
 *
 * This abstract class provides the foundation for application-specific initialization
 * while handling common initialization patterns. It delegates specialized initialization
 * logic to subclasses through template methods.
 *
 * The class handles:
 *
 * - Configuration application and access
 * - Standard data collection configuration
 * - Logging and lifecycle callback management
 *
 * Subclasses must implement applySystemConfig() and logTag.
 */
abstract class BaseAppInitializer {

    // ====================================================================
    // BASE PROPERTIES
    // ====================================================================
    val languageCodeKey = "ARG_KEY_SELECTED_LANGUAGE_CODE"
    /**
     * Stays null until applyConfig() runs. getConfig throws and isConfigured reports false until
     * then.
     */
    private var config: ConfigBundle? = null
    /**
     * Holds a single callback. It is invoked from onReady() only after data collection has been
     * enabled, so events sent from it are collected.
     */
    private var callback: ((context: Context, props: Bundle?) -> Unit)? = null

    // ====================================================================
    // CONFIGURATION AND LOGGING MEMBERS
    // ====================================================================

    /**
     * Provides the application-specific configuration.
     * Throws if no configuration has been applied yet.
     *
     * @return ConfigBundle containing all app-specific configuration values
     */
    val getConfig: ConfigBundle
        get() = config
            ?: throw UninitializedPropertyAccessException("lateinit property configTemplate has not been initialized")

    /**
     * Indicates if configuration has been properly set
     * Used for validation before proceeding with app initialization
     *
     * @return true if configuration is properly initialized
     */
    val isConfigured: Boolean
        get() = config != null

    /**
     * Provides the tag to be used for logging purposes
     * Essential for consistent log formatting in different app implementations
     *
     * @return String tag to be used for logging
     */
    protected abstract val logTag: String

    // ====================================================================
    // COMMON INITIALIZATION LOGIC
    // ====================================================================

    /**
     * Applies configuration to the initializer and performs necessary setup
     *
     * This method is final to ensure consistent initialization sequence
     * while subclasses implement specific settings via abstract methods
     *
     * @param config The configuration bundle for this app
     */
    fun applyConfig(config: ConfigBundle) {
        // Must be stored before the next step, because getConfig reads this field and would throw
        // on the first call if the order were swapped.
        this.config = config

        // Apply the configuration immediately
        val appSettings = getConfig.systemConfig
        // Runs synchronously inside applyConfig(). Calling applyConfig() again replaces the bundle
        // and reapplies its system config.
        applySystemConfig(appSettings)
    }

    /**
     * Applies system-wide configuration settings
     * Gives subclasses an opportunity to apply their specific configuration preferences
     *
     * @param systemConfig The system configuration to apply
     */
    protected abstract fun applySystemConfig(systemConfig: SystemConfig)

    /**
     * Initializes core application components with common settings
     *
     * This method contains common initialization logic while allowing
     * subclasses to handle their specific requirements
     *
     * @param application The application instance for initialization
     */
    open fun initialize(application: Application) {
        // Initialize logging utility
        AnalyticsLogger.initialize(application)

        // Set up data collection - disabled by default until initialization completes
        DataCollector.getInstance().setCollectionEnabled(false)

    }

    /**
     * Sets a callback to be executed when initialization is complete
     *
     * @param callback The function to be called when initialization is finished, or null to clear it
     */
    fun setCallback(callback: ((context: Context, props: Bundle?) -> Unit)?) {
        // Replaces any earlier callback; passing null clears it, so onReady() then only enables
        // collection.
        this.callback = callback
    }

    /**
     * Called when initialization is ready - hook for subclass extensions
     *
     * This method is critical for subclasses to extend the default behavior
     * while ensuring core initialization steps are properly executed
     *
     * @param context Application context
     * @param props Optional bundle containing additional properties
     */
    open fun onReady(context: Context, props: Bundle?) {
        // Enable data collection after initialization is ready
        DataCollector.getInstance().setCollectionEnabled(true)

        // Notify any registered callback
        callback?.invoke(context, props)
    }

    /**
     * Logging helper for consistent log output
     *
     * @param message The message to log
     */
    fun logMessage(message: String) {
        // Reads the subclass's logTag on every call.
        AppLogger.log(logTag, message)
    }
}
