/*
 * Builds named analytics events for a feature flow and passes each one to AnalyticsDispatcher,
 * which hands it to every registered plugin. Most events carry the feature name stored in injected
 * preferences, the SDK version and a fixed screen or source tag. The add methods collect lowercase
 * feature, option and style names. trackDownload joins these names with "|" and reports them with
 * the time elapsed since setStartTime, so setStartTime must be called first in a flow that is
 * timed.
 */
package analytics6

import app.beauty2.BeautyFullEntry
import app.prefs2.AppPreferences
import org.koin.java.KoinJavaComponent as Injector

/**
 * trackDownload reports every value added since the previous download, then clears the selection
 * sets.
 */
object FeatureAnalytics {

    /**
     * Read once, when the object is first used. Later changes to the settings are not seen here.
     */
    private val sdkVersion: String = BeautyFullEntry.settings.sdkVersion

    /**
     * A delegated private property gets a JVM getter named getStorage, which would clash with the
     * function below, so the getter is renamed. Koin resolves the preferences on first access.
     */
    @get:JvmName("storageValue")
    private val storage: AppPreferences by Injector.inject(AppPreferences::class.java)

    /**
     * Stays 0 until setStartTime is called. In that case time_to_action becomes the full current
     * epoch time in ms.
     */
    private var startTime = 0L

    /**
     * Wraps the injected property so callers go through one accessor.
     */
    private fun getStorage(): AppPreferences {
        return storage
    }

    /**
     * Pass a value from System.currentTimeMillis, because trackDownload subtracts it from that
     * clock.
     */
    fun setStartTime(time: Long) {
        startTime = time
    }

    /**
     * The value stored under "feature_name" in the injected preferences. Nullable, and sent as is.
     */
    fun getFeatureName(): String? {
        return getStorage().prefs.getString("feature_name", "")
    }

    /* =======================
       Collected Data
       ======================= */

    private val selectedFeatures = mutableSetOf<String>()
    /**
     * Like selectedFeatures, this is a mutableSetOf, so it drops duplicates and keeps insertion
     * order.
     */
    private val selectedOptions = mutableSetOf<String>()
    /**
     * Cleared only by trackDownload.
     */
    private val selectedStyles = mutableSetOf<String>()

    /**
     * Lowercasing uses Kotlin's locale-independent rules, so "Hair" and "hair" become one entry.
     */
    fun addFeature(feature: String) {
        selectedFeatures.add(feature.lowercase())
    }

    /**
     * Stored lowercase, as with features.
     */
    fun addOption(option: String) {
        selectedOptions.add(option.lowercase())
    }

    /**
     * Stored lowercase, as with features.
     */
    fun addStyle(style: String) {
        selectedStyles.add(style.lowercase())
    }

    /**
     * Joins like trackDownload but does not clear, e.g. adds of "Hair" then "Outfit" give
     * "hair|outfit".
     */
    fun getFeatureNames(): String =
        selectedFeatures.joinToString("|")

    /**
     * Same join as getFeatureNames, over the options.
     */
    fun getOptionNames(): String =
        selectedOptions.joinToString("|")

    /**
     * Same join as getFeatureNames, over the styles.
     */
    fun getStyleNames(): String =
        selectedStyles.joinToString("|")

    /* =======================
       1. next_click
       Tham số: "screen": "select_photo"
       ======================= */
    fun trackNextClick() {
        // The screen tag is fixed, so callers pass no arguments.
        AnalyticsDispatcher.dispatch(
            "next_click",
            hashMapOf(
                "feature_name" to getFeatureName(),
                "sdk_version" to sdkVersion,
                "screen" to "select_photo"
            )
        )
    }

    /* =======================
       2. option_view
       Tham số: "source": "all_feature" | "style"
       ======================= */
    fun trackOptionViewAllFeature() {
        // This option_view variant and the next one differ only in their source value.
        AnalyticsDispatcher.dispatch(
            "option_view",
            hashMapOf(
                "feature_name" to getFeatureName(),
                "sdk_version" to sdkVersion,
                "source" to "all_feature"
            )
        )
    }

    fun trackOptionViewStyle() {
        // Same as trackOptionViewAllFeature except that source is "style".
        AnalyticsDispatcher.dispatch(
            "option_view",
            hashMapOf(
                "feature_name" to getFeatureName(),
                "sdk_version" to sdkVersion,
                "source" to "style"
            )
        )
    }

    /* =======================
       3. gen_click
       Tham số: "screen": "style"
       ======================= */
    fun trackGenClick(screen: String) {
        // feature_name here is the caller's screen argument, not the stored preference, while
        // screen is fixed to "style".
        AnalyticsDispatcher.dispatch(
            "gen_click",
            hashMapOf(
                "feature_name" to screen,
                "sdk_version" to sdkVersion,
                "screen" to "style"
            )
        )
    }

    /* =======================
       4. all_feature_view
       Tham số: "source": "option" | "style" | "share"
       ======================= */
    fun trackAllFeatureViewOption() {
        // The three all_feature_view variants differ only in source: "option", "style" or "share".
        AnalyticsDispatcher.dispatch(
            "all_feature_view",
            hashMapOf(
                "feature_name" to getFeatureName(),
                "sdk_version" to sdkVersion,
                "source" to "option"
            )
        )
    }

    fun trackAllFeatureViewStyle() {
        // Variant with source "style".
        AnalyticsDispatcher.dispatch(
            "all_feature_view",
            hashMapOf(
                "feature_name" to getFeatureName(),
                "sdk_version" to sdkVersion,
                "source" to "style"
            )
        )
    }

    fun trackAllFeatureViewShare() {
        // Variant with source "share".
        AnalyticsDispatcher.dispatch(
            "all_feature_view",
            hashMapOf(
                "feature_name" to getFeatureName(),
                "sdk_version" to sdkVersion,
                "source" to "share"
            )
        )
    }

    /* =======================
       5. back / back_click
       Tham số: "source": "option" | "style" (back)
                "screen": "option" | "style" (back_click)
       ======================= */
    fun trackBackOption() {
        // back events put the tag under "source", while back_click events put it under "screen".
        AnalyticsDispatcher.dispatch(
            "back",
            hashMapOf(
                "feature_name" to getFeatureName(),
                "sdk_version" to sdkVersion,
                "source" to "option"
            )
        )
    }

    fun trackBackStyle() {
        // Same as trackBackOption except that source is "style".
        AnalyticsDispatcher.dispatch(
            "back",
            hashMapOf(
                "feature_name" to getFeatureName(),
                "sdk_version" to sdkVersion,
                "source" to "style"
            )
        )
    }

    fun trackBackClickOption() {
        // back_click with screen "option".
        AnalyticsDispatcher.dispatch(
            "back_click",
            hashMapOf(
                "feature_name" to getFeatureName(),
                "sdk_version" to sdkVersion,
                "screen" to "option"
            )
        )
    }

    fun trackBackClickStyle() {
        // back_click with screen "style".
        AnalyticsDispatcher.dispatch(
            "back_click",
            hashMapOf(
                "feature_name" to getFeatureName(),
                "sdk_version" to sdkVersion,
                "screen" to "style"
            )
        )
    }

    /* =======================
       6. style_view
       Tham số: "option_name": \"\"
       ======================= */
    fun trackStyleView(source: String) {
        // source comes from the caller, and option_name is a fixed literal, not the collected
        // options.
        AnalyticsDispatcher.dispatch(
            "style_view",
            hashMapOf(
                "feature_name" to getFeatureName(),
                "sdk_version" to sdkVersion,
                "source" to source,
                "option_name" to ""
            )
        )
    }

    /* =======================
       7. share_click / share_view
       Tham số: "screen": "option" (share_click)
                "source": "option" (share_view)
       ======================= */
    fun trackShareClick() {
        // share_click puts "option" under screen, while share_view below puts it under source.
        AnalyticsDispatcher.dispatch(
            "share_click",
            hashMapOf(
                "feature_name" to getFeatureName(),
                "sdk_version" to sdkVersion,
                "screen" to "option"
            )
        )
    }

    fun trackShareView() {
        // share_view with source "option".
        AnalyticsDispatcher.dispatch(
            "share_view",
            hashMapOf(
                "feature_name" to getFeatureName(),
                "sdk_version" to sdkVersion,
                "source" to "option"
            )
        )
    }

    /* =======================
       8. download_click
       Tham số: "screen": "option"
       ======================= */
    fun trackDownloadClick() {
        // Reports only the click and leaves the collected sets untouched, unlike trackDownload.
        AnalyticsDispatcher.dispatch(
            "download_click",
            hashMapOf(
                "feature_name" to getFeatureName(),
                "sdk_version" to sdkVersion,
                "screen" to "option"
            )
        )
    }

    /* =======================
    8. apply_click
    Tham số: "screen": "style"
    ======================= */
    fun trackApplyClick(value: String) {
        // feature_name is the caller's value rather than the stored preference.
        AnalyticsDispatcher.dispatch(
            "apply_click",
            hashMapOf(
                "feature_name" to value,
                "sdk_version" to sdkVersion,
                "screen" to "style"
            )
        )
    }

    /* =======================
       8. download
       Tham số: "time_to_action" theo ms
       ======================= */
    fun trackDownload() {
        // Joined in insertion order, e.g. adds of "Hair" then "OUTFIT" give "hair|outfit".
        val featureName = selectedFeatures.joinToString("|")

        // Option and style strings are built the same way.
        val option = selectedOptions.joinToString("|")
        val styles = selectedStyles.joinToString("|")

        // For example, a start of 10_000 and a current time of 12_500 give 2_500 ms.
        val timeToAction =
            System.currentTimeMillis() - startTime

        // The map is typed to non-null values, and time_to_action is sent as a Long.
        val map = hashMapOf<String, Any>(
            "feature_name" to featureName,
            "sdk_version" to sdkVersion,
            "option" to option,
            "style" to styles,
            "time_to_action" to timeToAction
        )
        // Dispatch comes before the clears below. The strings are already built, so clearing the
        // sets does not change what plugins receive.
        AnalyticsDispatcher.dispatch("download", map)
        // This resets the selections for the next download. startTime is not reset, so a later
        // download is measured from the same start unless setStartTime runs again.
        selectedFeatures.clear()
        selectedOptions.clear()
        selectedStyles.clear()
    }

    /* =======================
    9. choose_style
    Tham số: "feature_name": featureName
             , "style": style
             , "option": option
             , "time_to_action":
     ms
    ======================= */
    fun trackChooseStyle(option: String, style: String, featureName: String) {
        // time_to_action comes from ActionTimer under the "choose_style" key, not startTime;
        // sdk_version is sdkVersion, as in the other events.
        AnalyticsDispatcher.dispatch(
            "choose_style",
            hashMapOf(
                "feature_name" to featureName,
                "style" to style,
                "option" to option,
                "time_to_action" to (ActionTimer.getInstance().getTimeToAction("choose_style")),
                "sdk_version" to sdkVersion,
            )
        )
    }
}
