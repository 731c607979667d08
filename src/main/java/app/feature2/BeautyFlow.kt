/*
 * BeautyFlow builds the callback objects that several photo flows call when their screens raise
 * events: beautify, style and hair generation, enhance, expand, fitting, remove, restore, template
 * and art. Each handler records analytics through FeatureAnalytics or AnalyticsDispatcher, may
 * store an image path in ImageStateStore.currentImage, and then opens AllFeatureActivity, a
 * BeautyFullEntry service or an sdkConfig result or exit screen, often finishing the calling
 * activity. No callback class keeps fields; all shared state lives in FeatureAnalytics
 * (accumulated feature, style and option names and a start time), ImageStateStore and the
 * EventTimer key "generate_result_time_to_solution". Names are added to FeatureAnalytics before a
 * generate_result event is dispatched, so the dispatched lists already include the current entry.
 */
package app.feature2

import analytics6.AnalyticsDispatcher
import analytics6.EventTimer
import analytics6.FeatureAnalytics
import analytics6.FeatureFlags
import feature.AiFeature
import android.app.Activity
import android.content.Context
import android.util.Size
import androidx.appcompat.app.AppCompatActivity
import app.beauty2.BeautyFullEntry
import app.renvilio.StyleScreenCallbacks
import app.config6.ActionConfigModel
import app.dialog5.PhotoDialogBuilder
import action.ActionConfig
import com.elrino.beauty_full.internal.ui.activity.all_feature.AllFeatureActivity
import enhance.EnhanceFlowListener
import expand.ExpandFlowListener
import fitting.FittingFlowListener
import remove.RemoveFlowListener
import restore.RestoreFlowListener
import style.StyleItem
import java.lang.ref.WeakReference

/**
 * Singleton with no fields of its own. Every factory returns a new callback object, and every
 * handler reads and writes the same global stores, so callbacks made by different factories share
 * one current image, one start time and one set of accumulated names.
 */
object BeautyFlow {

    /**
     * Returns a new instance on each call. The class keeps no fields, so any two instances behave
     * identically.
     */
    fun createEnhanceCallbacks(): EnhanceFlowListener = EnhanceFlowCallbacks()

    fun createExpandCallbacks(): ExpandFlowListener = ExpandFlowCallbacks()

    fun createFittingCallbacks(): FittingFlowListener = FittingFlowCallbacks()

    fun createRemoveCallbacks(): RemoveFlowListener = RemoveFlowCallbacks()

    fun createRestoreCallbacks(): RestoreFlowListener = RestoreFlowCallbacks()

    /**
     * Returns the art callbacks typed as the imported action.ActionConfig interface.
     */
    fun createArtCallbacks(): ActionConfig = ArtFlowCallbacks()

    /**
     * The template interface has the same simple name as the imported action.ActionConfig, so it
     * is written fully qualified here and in TemplateFlowCallbacks.
     */
    fun createTemplateCallbacks(): template.ActionConfig = TemplateFlowCallbacks()

    /**
     * Tạo trình điều phối luồng hiệu chỉnh (Beautify) phục vụ xử lý sự kiện giao diện.
     */
    fun createFlowController(): StyleScreenCallbacks {
        // Registers one lambda per screen event on a PhotoDialogBuilder, each forwarding to a
        // private method below, then build() produces the StyleScreenCallbacks. The builder's
        // lambdas do not all take their arguments in the same order: the image-editor hook gets
        // (path, context), while the editor-with-path hook gets (context, path). Each lambda
        // reorders the values to match its target method, so a change to a builder signature must
        // be mirrored here.
        return PhotoDialogBuilder().apply {
            setOnOpenImageEditor { path, context -> openImageEditor(path, context) }
            setOnOpenEditorWithPath { context, path -> openEditorWithPath(context, path) }
            // The seven values are mapped by position: fn becomes featureName, sv becomes
            // sdkVersion, opt becomes option, result becomes status, reason becomes failReason and
            // last becomes timeToAction.
            setOnTrackGenerateResult { fn, sv, opt, style, result, reason, last ->
                trackGenerateResult(fn, sv, opt, style, result, reason, last)
            }
            setOnPrepare { context -> prepareFeature(context) }
            setOnIgnoreFlag { newView -> ignoreFlag(newView) }
            setOnChangePhoto { launcher, context -> onLauncherReady(launcher, context) }
            // Both finish hooks take an activity, a success flag and a continuation. This one
            // passes the flag on to a (Boolean) -> Unit continuation, while the permission hook
            // below calls a no-argument continuation.
            setOnFlagGate { activity, isSuccess, onFinish ->
                finishWithBeautify(activity, isSuccess, onFinish)
            }
            setOnChange { activity, path -> openAllFeatureWithPath(activity, path) }
            setOnTrackEvent { screen, option, style ->
                setupScreen(screen, option, style)
            }
            // Dismissal only records an analytics event. ImageStateStore and the accumulated
            // FeatureAnalytics names stay as they are.
            setOnDismiss { resetSession() }
            setOnPermissionGranted { activity, isSuccess, onSuccess ->
                finishWithAction(activity, isSuccess, onSuccess)
            }
            // Here the continuation runs after the activity has been asked to finish. In the two
            // finish hooks it runs before finish().
            setOnOptionSelected { activity, path, onDone -> openAllFeatureThen(activity, path, onDone) }
            setOnItemSelected { optionName -> trackStyleOption(optionName) }
            setOnBack { clearFeatureState() }
            setOnSave { stopFeatureState() }
        }.build()
    }

    /**
     * Does nothing at all unless the context is an Activity; an application or service context
     * skips the tracking, the image update and the finish. For an Activity it records the download
     * click and the share view, makes imagePath the current image, hands the activity and path to
     * filterService.logEvent with 0, and finishes last, so logEvent receives an activity that has
     * not yet been finished.
     */
    private fun openImageEditor(imagePath: String, context: Context) {
        if (context is Activity) {
            FeatureAnalytics.trackDownloadClick()
            FeatureAnalytics.trackShareView()
            ImageStateStore.currentImage = imagePath
            BeautyFullEntry.filterService.logEvent(context, imagePath, 0)
            context.finish()
        }
    }

    /**
     * Runs the same sequence as openImageEditor under the same Activity check. The only difference
     * is that it records a share click rather than a download click, after the share view.
     */
    private fun openEditorWithPath(context: Context, path: String) {
        if (context is Activity) {
            FeatureAnalytics.trackShareView()
            FeatureAnalytics.trackShareClick()
            ImageStateStore.currentImage = path
            BeautyFullEntry.filterService.logEvent(context, path, 0)
            context.finish()
        }
    }

    /**
     * Calls FeatureAnalytics.trackDownload and nothing else.
     */
    private fun resetSession() {
        FeatureAnalytics.trackDownload()
    }

    /**
     * Records the option view and back-style events, then runs nextAction, then finishes. Because
     * nextAction runs first, it still sees an activity on which finish() has not yet been called.
     */
    private fun finishWithAction(
        activity: AppCompatActivity,
        isSuccess: Boolean,
        nextAction: () -> Unit,
    ) {
        FeatureAnalytics.trackOptionViewStyle()
        FeatureAnalytics.trackBackStyle()
        nextAction()
        activity.finish()
    }

    /**
     * Records back-style and may reset the start time, then starts AllFeatureActivity and finishes
     * the caller. nextAction runs only after finish() has been requested, so it should not depend
     * on the activity staying in the foreground.
     */
    private fun openAllFeatureThen(
        activity: AppCompatActivity,
        pathImageOrigin: String,
        nextAction: () -> Unit,
    ) {
        FeatureAnalytics.trackBackStyle()
        // The start time is reset unless FeatureFlags.openAllKey returns exactly
        // "KEY_FEATURE_OPEN_ALL". Several other paths in this file reset it without this check.
        if (FeatureFlags.openAllKey != "KEY_FEATURE_OPEN_ALL") {
            FeatureAnalytics.setStartTime(System.currentTimeMillis())
        }
        // Uses the launch value 603979776, the same value passed to every AllFeatureActivity start
        // and openAllFeatureActivity call in this file. No isBack flag or resume callback is given
        // here.
        AllFeatureActivity.start(
            activity,
            603979776,
        )
        activity.finish()
        nextAction()
    }

    /**
     * Sends a style_view event whose source is always "option". getFeatureName can yield null, and
     * orEmpty turns that into "", so the feature_name pair never carries null. The sdk_version
     * here is a fixed string, while the generate_result events take it from a parameter or from
     * BeautyFullEntry.settings.
     */
    private fun trackStyleOption(option: String) {
        AnalyticsDispatcher.dispatchPairs(
            "style_view",
            "feature_name" to FeatureAnalytics.getFeatureName().orEmpty(),
            "sdk_version" to "1.2.1-alpha12",
            "source" to "option",
            "option_name" to option,
        )
    }

    /**
     * Bound to the builder's back hook; it only records a back click on the option step.
     */
    private fun clearFeatureState() {
        FeatureAnalytics.trackBackClickOption()
    }

    /**
     * Bound to the builder's save hook; it only records a back click on the style step.
     */
    private fun stopFeatureState() {
        FeatureAnalytics.trackBackClickStyle()
    }

    /**
     * Adds featureName to the accumulated feature list before dispatching, so feature_name
     * includes it. The option and style fields are the lists FeatureAnalytics has accumulated,
     * which setupScreen fills, and sdk_version is the value passed in. time_to_solution is read
     * from EventTimer under the shared key that RestoreFlowCallbacks.onGenerateClick marks.
     */
    private fun trackGenerateResult(
        featureName: String,
        sdkVersion: String,
        option: String,
        style: String,
        status: String,
        failReason: String,
        timeToAction: Long,
    ) {
        FeatureAnalytics.addFeature(featureName)
        AnalyticsDispatcher.dispatchPairs(
            "generate_result",
            "feature_name" to FeatureAnalytics.getFeatureNames(),
            "sdk_version" to sdkVersion,
            "option" to FeatureAnalytics.getOptionNames(),
            "style" to FeatureAnalytics.getStyleNames(),
            "status" to status,
            "failed_reason" to failReason,
            "time_to_action" to timeToAction,
            "time_to_solution" to
                EventTimer.getInstance().elapsedSince("generate_result_time_to_solution"),
        )
    }

    /**
     * Runs when the builder's prepare hook fires. It records the all-feature option view and a
     * back-option event and does not touch the context.
     */
    private fun prepareFeature(it: Context) {
        FeatureAnalytics.trackAllFeatureViewOption()
        FeatureAnalytics.trackBackOption()
    }

    private fun ignoreFlag(newView: Boolean) {
    }

    private fun onLauncherReady(activity: AppCompatActivity, imagePath: String) {
    }

    /**
     * Records the option view and an apply click under "beautify", forwards isSuccess to
     * nextAction, and finishes the activity only after nextAction returns.
     */
    private fun finishWithBeautify(
        activity: AppCompatActivity,
        isSuccess: Boolean,
        nextAction: (Boolean) -> Unit,
    ) {
        FeatureAnalytics.trackOptionViewStyle()
        FeatureAnalytics.trackApplyClick("beautify")
        nextAction(isSuccess)
        activity.finish()
    }

    /**
     * A null path leaves the previous current image in place; a non-null path replaces it. The
     * start time is reset on every call, with no openAllKey check. AllFeatureActivity is started
     * with isBack = true, and the calling activity is not finished here.
     */
    private fun openAllFeatureWithPath(
        activity: AppCompatActivity,
        s: String?,
    ) {
        if (s != null) {
            ImageStateStore.currentImage = s
        }
        FeatureAnalytics.setStartTime(System.currentTimeMillis())
        AllFeatureActivity.start(
            activity,
            603979776,
            isBack = true,
        )
    }

    /**
     * Adds "beautify" as the feature, then the style and the option, to the lists that
     * trackGenerateResult later sends. After that it records the generate click and the style
     * choice for the screen. For example, option "Hair" and style "Bob" on screen "home" add those
     * two names and then call trackChooseStyle("Hair", "Bob", "home").
     */
    private fun setupScreen(
        screen: String,
        option: String,
        style: String,
    ) {
        FeatureAnalytics.addFeature("beautify")
        FeatureAnalytics.addStyle(style)
        FeatureAnalytics.addOption(option)
        FeatureAnalytics.trackGenClick(screen)
        FeatureAnalytics.trackChooseStyle(option, style, screen)
    }

    /**
     * Builds an ActionConfigModel from six lambdas, each passing its positional values straight to
     * a private method below. Changing a method's parameter order means updating the matching
     * lambda.
     */
    fun createGenerateOperations(): ActionConfigModel {
        return ActionConfigModel(
            actionOpenStyle = { weakActivity, pathAfterGen, pathOrigin, feature, optionType, styleList ->
                openStyleFeature(
                    weakActivity,
                    pathAfterGen,
                    pathOrigin,
                    feature,
                    optionType,
                    styleList,
                )
            },
            actionTrackResult = { featureName, option, style, status, failReason, timeToAction ->
                trackFeatureResult(
                    featureName,
                    option,
                    style,
                    status,
                    failReason,
                    timeToAction,
                )
            },
            actionOpenResult = { weakActivity, pathOriginal, pathAfterGen, feature ->
                openFeatureResult(
                    weakActivity,
                    pathOriginal,
                    pathAfterGen,
                    feature,
                )
            },
            actionOpenHair = { weakActivity, pathOriginal, typeOption ->
                openHairResult(weakActivity, pathOriginal, typeOption)
            },
            actionCancel = { stopAfterHair() },
            actionTrackSource = { screen, option, style -> setScreenStyle(screen, option, style) },
        )
    }

    /**
     * Chooses the analytics name from optionType by exact, case-sensitive match. "Hair" gives
     * "hair", while "hair", "Outfit" or "" all give "outfit". The name is added and tracked and
     * the start time is reset before the activity is checked, so these analytics run even when the
     * activity is gone.
     */
    private fun openStyleFeature(
        weakActivity: WeakReference<Activity>,
        pathAfterGen: String,
        pathOrigin: String,
        feature: String,
        optionType: String,
        styleList: String,
    ) {
        val name = if (optionType == "Hair") "hair" else "outfit"
        FeatureAnalytics.addFeature(name)
        FeatureAnalytics.trackApplyClick(name)
        FeatureAnalytics.setStartTime(System.currentTimeMillis())
        // When the WeakReference has been cleared, pathAfterGen is not stored and nothing is
        // launched. Otherwise the generated image becomes current and AllFeatureActivity opens
        // with styleList. The caller is not finished, and each resume of the new activity calls
        // resetAfterGenerate.
        weakActivity.get()?.let { activity ->
            ImageStateStore.currentImage = pathAfterGen
            AllFeatureActivity.start(
                activity,
                603979776,
                styleList,
                onResumeCallback = { resetAfterGenerate() },
            )
        }
    }

    /**
     * Runs from AllFeatureActivity's resume callback. It records the all-feature style view.
     */
    private fun resetAfterGenerate() {
        FeatureAnalytics.trackAllFeatureViewStyle()
    }

    /**
     * Adds the feature and the style before dispatching, so both lists include this result. The
     * option field is always sent as an empty string, and sdk_version comes from
     * BeautyFullEntry.settings rather than a parameter.
     */
    private fun trackFeatureResult(
        featureName: String,
        option: String,
        style: String,
        status: String,
        failReason: String,
        timeToAction: Long,
    ) {
        FeatureAnalytics.addFeature(featureName)
        FeatureAnalytics.addStyle(style)
        AnalyticsDispatcher.dispatchPairs(
            "generate_result",
            "feature_name" to FeatureAnalytics.getFeatureNames(),
            "sdk_version" to BeautyFullEntry.settings.sdkVersion,
            "option" to "",
            "style" to FeatureAnalytics.getStyleNames(),
            "status" to status,
            "failed_reason" to failReason,
            "time_to_action" to timeToAction,
            "time_to_solution" to
                EventTimer.getInstance().elapsedSince("generate_result_time_to_solution"),
        )
    }

    /**
     * Only the activity is read. If it is still alive, the start time may be reset under the
     * openAllKey check, AllFeatureActivity is started and the caller is finished. ImageStateStore
     * is left unchanged.
     */
    private fun openFeatureResult(
        weakActivity: WeakReference<Activity>,
        pathOriginal: String,
        pathAfterGen: String,
        feature: String,
    ) {
        weakActivity.get()?.let { activity ->
            if (FeatureFlags.openAllKey != "KEY_FEATURE_OPEN_ALL") {
                FeatureAnalytics.setStartTime(System.currentTimeMillis())
            }
            AllFeatureActivity.start(
                activity,
                603979776,
            )
            activity.finish()
        }
    }

    /**
     * Back-style is recorded before the activity check, so it is counted even when the activity
     * has been collected. When the activity is alive, AllFeatureActivity opens in back mode with a
     * resume callback, and the caller stays open.
     */
    private fun openHairResult(
        weakActivity: WeakReference<Activity>,
        pathOriginal: String,
        typeOption: String,
    ) {
        FeatureAnalytics.trackBackStyle()
        weakActivity.get()?.let { activity ->
            if (FeatureFlags.openAllKey != "KEY_FEATURE_OPEN_ALL") {
                FeatureAnalytics.setStartTime(System.currentTimeMillis())
            }
            AllFeatureActivity.start(
                activity,
                603979776,
                isBack = true,
                onResumeCallback = { resetAfterHair() },
            )
        }
    }

    private fun resetAfterHair() {
        FeatureAnalytics.trackAllFeatureViewStyle()
    }

    /**
     * Bound to actionCancel; it only records a back click on the style step.
     */
    private fun stopAfterHair() {
        FeatureAnalytics.trackBackClickStyle()
    }

    /**
     * Records the generate click and then the style choice. trackChooseStyle receives an empty
     * option, so the option argument does not reach FeatureAnalytics.
     */
    private fun setScreenStyle(
        screen: String,
        option: String,
        style: String,
    ) {
        FeatureAnalytics.trackGenClick(screen)
        FeatureAnalytics.trackChooseStyle("", style, screen)
    }

    /**
     * Enhance callbacks. Analytics use the name "enhance" as both feature and style, and results
     * are opened or exited as AiFeature.AI_ENHANCE.
     */
    private class EnhanceFlowCallbacks : EnhanceFlowListener {
        override fun onBackClick() {
            FeatureAnalytics.trackBackClickStyle()
        }

        override fun onOpenAllFeature(
            sourceName: String?,
            weakActivity: WeakReference<Activity>,
        ) {
            // Without a live activity nothing happens. With a null sourceName the back-style
            // tracking and the start-time reset are both skipped, but AllFeatureActivity still
            // opens in back mode. For example, sourceName "home" triggers both steps, while null
            // triggers neither.
            weakActivity.get()?.let { activity ->
                sourceName?.let {
                    FeatureAnalytics.trackBackStyle()
                    if (FeatureFlags.openAllKey != "KEY_FEATURE_OPEN_ALL") {
                        FeatureAnalytics.setStartTime(System.currentTimeMillis())
                    }
                }
                AllFeatureActivity.start(
                    activity,
                    603979776,
                    isBack = true,
                    onResumeCallback = { resetEnhanceOpen() },
                )
            }
        }

        override fun onCloseResult(
            activity: Activity,
            originImage: String,
            sourceName: String?,
            disableGetBeautyFull: Boolean,
        ) {
            // When disableGetBeautyFull is true, control goes to sdkConfig.exitFeature, which is
            // skipped if sdkConfig is null, and this method does not finish the activity.
            // Otherwise AllFeatureActivity is started and the activity is finished.
            if (disableGetBeautyFull) {
                BeautyFullEntry.sdkConfig?.exitFeature(activity, AiFeature.AI_ENHANCE)
            } else {
                if (FeatureFlags.openAllKey != "KEY_FEATURE_OPEN_ALL") {
                    FeatureAnalytics.setStartTime(System.currentTimeMillis())
                }
                AllFeatureActivity.start(
                    activity,
                    603979776,
                )
                activity.finish()
            }
        }

        /**
         * Adds "enhance" as both feature and style before dispatching, so the sent lists include
         * it. The option field is always empty.
         */
        override fun onGenerateResult(
            status: String,
            failReason: String,
            timeAction: Long,
        ) {
            FeatureAnalytics.addFeature("enhance")
            FeatureAnalytics.addStyle("enhance")
            AnalyticsDispatcher.dispatchPairs(
                "generate_result",
                "feature_name" to FeatureAnalytics.getFeatureNames(),
                "sdk_version" to BeautyFullEntry.settings.sdkVersion,
                "option" to "",
                "style" to FeatureAnalytics.getStyleNames(),
                "status" to status,
                "failed_reason" to failReason,
                "time_to_action" to timeAction,
                "time_to_solution" to
                    EventTimer.getInstance().elapsedSince("generate_result_time_to_solution"),
            )
        }

        override fun onApply(
            outputPath: String?,
            imagePath: String?,
            weakActivity: WeakReference<Activity>,
            feature: String,
            optionType: String,
            styleList: String,
            sdkVersion: String,
            disableGetBeautyFull: Boolean,
        ) {
            // The feature is added before the activity check, so it is recorded even when the
            // activity is gone.
            FeatureAnalytics.addFeature("enhance")
            weakActivity.get()?.let { activity ->
                FeatureAnalytics.trackApplyClick("enhance")
                FeatureAnalytics.setStartTime(System.currentTimeMillis())
                // A null outputPath leaves the current image unchanged.
                if (outputPath != null) {
                    ImageStateStore.currentImage = outputPath
                }
                // In the sdkConfig branch the output path falls back to the input. With outputPath
                // null and imagePath "a.jpg", both arguments become "a.jpg"; with both null, both
                // become "". The activity is finished after either branch.
                if (disableGetBeautyFull) {
                    BeautyFullEntry.sdkConfig?.openResult(
                        activity,
                        outputPath ?: imagePath ?: "",
                        imagePath ?: "",
                        feature = AiFeature.AI_ENHANCE,
                    )
                } else {
                    BeautyFullEntry.faceService.openAllFeatureActivity(
                        activity,
                        603979776,
                        styleList,
                        { resetEnhanceHair() },
                    )
                }
                activity.finish()
            }
        }

        /**
         * Enhance has no option, so the style choice is recorded with an empty option and the
         * fixed style "enhance".
         */
        override fun onGenerateClick(screen: String) {
            FeatureAnalytics.trackGenClick(screen)
            FeatureAnalytics.trackChooseStyle("", "enhance", screen)
        }

        /**
         * Resume callback for the all-feature screen opened from onOpenAllFeature.
         */
        private fun resetEnhanceOpen() {
            FeatureAnalytics.trackAllFeatureViewStyle()
        }

        /**
         * Resume callback passed to openAllFeatureActivity by onApply.
         */
        private fun resetEnhanceHair() {
            FeatureAnalytics.trackAllFeatureViewStyle()
        }
    }

    /**
     * Expand callbacks. Analytics use the name "synevan", and results are opened or exited as
     * AiFeature.AI_EXPAND. The control flow matches the enhance callbacks apart from the resume
     * callback on apply.
     */
    private class ExpandFlowCallbacks : ExpandFlowListener {
        override fun onBackClick() {
            FeatureAnalytics.trackBackClickStyle()
        }

        override fun onOpenAllFeature(
            sourceName: String?,
            weakActivity: WeakReference<Activity>,
        ) {
            // Without a live activity nothing happens. A null sourceName skips the back-style
            // tracking and the start-time reset but still opens AllFeatureActivity in back mode.
            weakActivity.get()?.let { activity ->
                sourceName?.let {
                    FeatureAnalytics.trackBackStyle()
                    if (FeatureFlags.openAllKey != "KEY_FEATURE_OPEN_ALL") {
                        FeatureAnalytics.setStartTime(System.currentTimeMillis())
                    }
                }
                AllFeatureActivity.start(
                    activity,
                    603979776,
                    isBack = true,
                    onResumeCallback = { resetExpandOpen() },
                )
            }
        }

        override fun onCloseResult(
            activity: Activity,
            originImage: String,
            sourceName: String?,
            disableGetBeautyFull: Boolean,
        ) {
            // Exits through sdkConfig without finishing when disableGetBeautyFull is true.
            // Otherwise it starts AllFeatureActivity and finishes the activity.
            if (disableGetBeautyFull) {
                BeautyFullEntry.sdkConfig?.exitFeature(activity, AiFeature.AI_EXPAND)
            } else {
                if (FeatureFlags.openAllKey != "KEY_FEATURE_OPEN_ALL") {
                    FeatureAnalytics.setStartTime(System.currentTimeMillis())
                }
                AllFeatureActivity.start(
                    activity,
                    603979776,
                )
                activity.finish()
            }
        }

        override fun onGenerateResult(
            status: String,
            failReason: String,
            timeAction: Long,
            styleName: String?,
        ) {
            // A null styleName leaves the style list as it is, so the event carries whatever
            // styles were collected earlier.
            FeatureAnalytics.addFeature("synevan")
            styleName?.let { FeatureAnalytics.addStyle(it) }
            AnalyticsDispatcher.dispatchPairs(
                "generate_result",
                "feature_name" to FeatureAnalytics.getFeatureNames(),
                "sdk_version" to BeautyFullEntry.settings.sdkVersion,
                "option" to "",
                "style" to FeatureAnalytics.getStyleNames(),
                "status" to status,
                "failed_reason" to failReason,
                "time_to_action" to timeAction,
                "time_to_solution" to
                    EventTimer.getInstance().elapsedSince("generate_result_time_to_solution"),
            )
        }

        override fun onGenerateClick(
            screen: String,
            style: String,
        ) {
            // Records the generate click, then the style choice with an empty option.
            FeatureAnalytics.trackGenClick(screen)
            FeatureAnalytics.trackChooseStyle("", style, screen)
        }

        override fun onApply(
            outputPath: String?,
            imagePath: String?,
            weakActivity: WeakReference<Activity>,
            styleList: String,
            sdkVersion: String,
            disableGetBeautyFull: Boolean,
        ) {
            // Records the feature before the activity check. The rest of the method runs only
            // while the activity is alive.
            FeatureAnalytics.addFeature("synevan")
            weakActivity.get()?.let { activity ->
                FeatureAnalytics.trackApplyClick("synevan")
                FeatureAnalytics.setStartTime(System.currentTimeMillis())
                if (outputPath != null) {
                    ImageStateStore.currentImage = outputPath
                }
                // Uses the same output-to-input fallback as the enhance apply. Both branches end
                // with finish().
                if (disableGetBeautyFull) {
                    BeautyFullEntry.sdkConfig?.openResult(
                        activity,
                        outputPath ?: imagePath ?: "",
                        imagePath ?: "",
                        feature = AiFeature.AI_EXPAND,
                    )
                } else {
                    // Only a no-op resume callback is passed here, unlike the enhance, remove,
                    // restore and template apply paths.
                    BeautyFullEntry.faceService.openAllFeatureActivity(
                        activity,
                        603979776,
                        styleList,
                    ) {}
                }
                activity.finish()
            }
        }

        /**
         * Resume callback for the all-feature screen opened in back mode.
         */
        private fun resetExpandOpen() {
            FeatureAnalytics.trackAllFeatureViewStyle()
        }
    }

    /**
     * Fitting callbacks. Unlike most of the other flows, they record an option as well as a style,
     * and they never exit through sdkConfig.
     */
    private class FittingFlowCallbacks : FittingFlowListener {
        override fun onBackClick() {
            FeatureAnalytics.trackBackClickStyle()
        }

        override fun onCloseResult(
            activity: Activity,
            pathOrigin: String,
            pathAfterGenerated: String,
        ) {
            // The close path resets the start time only under the openAllKey check, starts
            // AllFeatureActivity with a resume callback and finishes the activity. There is no
            // disable branch.
            if (FeatureFlags.openAllKey != "KEY_FEATURE_OPEN_ALL") {
                FeatureAnalytics.setStartTime(System.currentTimeMillis())
            }
            AllFeatureActivity.start(
                activity,
                603979776,
                onResumeCallback = { resetFittingResult() },
            )
            activity.finish()
        }

        override fun onApply(
            activity: WeakReference<Activity>,
            pathAfterGenerated: String,
            pathOrigin: String,
            optionType: String,
            styleList: String,
        ) {
            // The whole styleList string is added as one style entry, before the activity check.
            FeatureAnalytics.addFeature("fitting")
            FeatureAnalytics.addStyle(styleList)
            // When the activity is alive, the generated image becomes current and
            // AllFeatureActivity opens with styleList. Unlike the other apply paths, this one does
            // not finish the calling activity.
            activity.get()?.let { current ->
                FeatureAnalytics.trackApplyClick("fitting")
                FeatureAnalytics.setStartTime(System.currentTimeMillis())
                ImageStateStore.currentImage = pathAfterGenerated
                AllFeatureActivity.start(
                    current,
                    603979776,
                    styleList,
                    onResumeCallback = { resetFittingDone() },
                )
            }
        }

        override fun onGenerateResult(
            status: String,
            option: String,
            failReason: String,
            styleName: String?,
            timeAction: Long,
        ) {
            // Adds the feature, the optional style and the option before dispatching. This is the
            // only flow callback whose generate_result option field is the accumulated option list
            // rather than "".
            FeatureAnalytics.addFeature("fitting")
            styleName?.let { FeatureAnalytics.addStyle(it) }
            FeatureAnalytics.addOption(option)
            AnalyticsDispatcher.dispatchPairs(
                "generate_result",
                "feature_name" to FeatureAnalytics.getFeatureNames(),
                "sdk_version" to BeautyFullEntry.settings.sdkVersion,
                "option" to FeatureAnalytics.getOptionNames(),
                "style" to FeatureAnalytics.getStyleNames(),
                "status" to status,
                "failed_reason" to failReason,
                "time_to_action" to timeAction,
                "time_to_solution" to
                    EventTimer.getInstance().elapsedSince("generate_result_time_to_solution"),
            )
        }

        override fun onOpenAllFeature(
            activity: WeakReference<Activity>,
            pathOrigin: String,
        ) {
            // Tracks back-style and opens AllFeatureActivity in back mode only when the activity
            // is alive. There is no sourceName check.
            activity.get()?.let { current ->
                FeatureAnalytics.trackBackStyle()
                if (FeatureFlags.openAllKey != "KEY_FEATURE_OPEN_ALL") {
                    FeatureAnalytics.setStartTime(System.currentTimeMillis())
                }
                AllFeatureActivity.start(
                    current,
                    603979776,
                    isBack = true,
                    onResumeCallback = { resetFittingOpen() },
                )
            }
        }

        override fun onGenerateClick(
            screen: String,
            option: String,
            style: String,
        ) {
            // Records the style choice before the generate click, the reverse of the order used by
            // the other flows.
            FeatureAnalytics.trackChooseStyle(option, style, screen)
            FeatureAnalytics.trackGenClick(screen)
        }

        /**
         * Resume callback for the back-mode all-feature screen.
         */
        private fun resetFittingOpen() {
            FeatureAnalytics.trackAllFeatureViewStyle()
        }

        /**
         * Resume callback for the all-feature screen opened on close.
         */
        private fun resetFittingResult() {
            FeatureAnalytics.trackAllFeatureViewStyle()
        }

        /**
         * Resume callback for the all-feature screen opened on apply.
         */
        private fun resetFittingDone() {
            FeatureAnalytics.trackAllFeatureViewStyle()
        }
    }

    /**
     * Remove callbacks. Analytics use the name "remove", and results are opened or exited as
     * AiFeature.AI_REMOVE. Its apply paths are non-null.
     */
    private class RemoveFlowCallbacks : RemoveFlowListener {
        override fun onOpenAllFeature(
            sourceName: String?,
            weakActivity: WeakReference<Activity>,
        ) {
            // Without a live activity nothing happens. A null sourceName skips tracking and the
            // start-time reset but still opens AllFeatureActivity in back mode.
            weakActivity.get()?.let { activity ->
                sourceName?.let {
                    FeatureAnalytics.trackBackStyle()
                    if (FeatureFlags.openAllKey != "KEY_FEATURE_OPEN_ALL") {
                        FeatureAnalytics.setStartTime(System.currentTimeMillis())
                    }
                }
                AllFeatureActivity.start(
                    activity,
                    603979776,
                    isBack = true,
                    onResumeCallback = { resetRemoveOpen() },
                )
            }
        }

        override fun onGenerateResult(
            status: String,
            failReason: String,
            timeAction: Long,
            styleName: String?,
        ) {
            // Adds the style, when present, before the feature. Both are added before dispatch, so
            // the order does not change which lists are sent.
            styleName?.let { FeatureAnalytics.addStyle(it) }
            FeatureAnalytics.addFeature("remove")
            AnalyticsDispatcher.dispatchPairs(
                "generate_result",
                "feature_name" to FeatureAnalytics.getFeatureNames(),
                "sdk_version" to BeautyFullEntry.settings.sdkVersion,
                "option" to "",
                "style" to FeatureAnalytics.getStyleNames(),
                "status" to status,
                "failed_reason" to failReason,
                "time_to_action" to timeAction,
                "time_to_solution" to
                    EventTimer.getInstance().elapsedSince("generate_result_time_to_solution"),
            )
        }

        override fun onGenerateClick(
            screen: String,
            style: String,
        ) {
            // Records the generate click, then the style choice with an empty option.
            FeatureAnalytics.trackGenClick(screen)
            FeatureAnalytics.trackChooseStyle("", style, screen)
        }

        override fun onApply(
            pathImageAfterGen: String,
            pathOriginal: String,
            weakActivity: WeakReference<Activity>,
            option: String,
            style: String,
            sdkVersion: String,
            timeToAction: Long,
            disableGetBeautyFull: Boolean,
        ) {
            // The feature is recorded before the activity check, and the remaining steps need a
            // live activity.
            FeatureAnalytics.addFeature("remove")
            weakActivity.get()?.let { activity ->
                FeatureAnalytics.trackApplyClick("remove")
                FeatureAnalytics.setStartTime(System.currentTimeMillis())
                // Both paths are non-null, so the generated image always becomes current and is
                // passed unchanged to openResult together with the original path. Both branches
                // end with finish().
                ImageStateStore.currentImage = pathImageAfterGen
                if (disableGetBeautyFull) {
                    BeautyFullEntry.sdkConfig?.openResult(
                        activity,
                        pathImageAfterGen,
                        pathOriginal,
                        feature = AiFeature.AI_REMOVE,
                    )
                } else {
                    BeautyFullEntry.faceService.openAllFeatureActivity(
                        activity,
                        603979776,
                        style,
                        { resetRemoveHair() },
                    )
                }
                activity.finish()
            }
        }

        /**
         * Records a back click on the style step.
         */
        override fun onBackClick() {
            FeatureAnalytics.trackBackClickStyle()
        }

        override fun onCloseResult(
            pathOriginal: String,
            weakActivity: WeakReference<Activity>,
            disableGetBeautyFull: Boolean,
        ) {
            // The whole method depends on the activity, so even the exitFeature branch is skipped
            // once it is collected. As elsewhere, the exit branch does not finish the activity and
            // the other branch does.
            weakActivity.get()?.let { activity ->
                if (disableGetBeautyFull) {
                    BeautyFullEntry.sdkConfig?.exitFeature(activity, AiFeature.AI_REMOVE)
                } else {
                    if (FeatureFlags.openAllKey != "KEY_FEATURE_OPEN_ALL") {
                        FeatureAnalytics.setStartTime(System.currentTimeMillis())
                    }
                    AllFeatureActivity.start(
                        activity,
                        603979776,
                    )
                    activity.finish()
                }
            }
        }

        /**
         * Resume callback for the back-mode all-feature screen.
         */
        private fun resetRemoveOpen() {
            FeatureAnalytics.trackAllFeatureViewStyle()
        }

        /**
         * Resume callback passed to openAllFeatureActivity on apply.
         */
        private fun resetRemoveHair() {
            FeatureAnalytics.trackAllFeatureViewStyle()
        }
    }

    /**
     * Restore callbacks. This class alone starts the EventTimer mark that every generate_result
     * event in this file except the template one reads for time_to_solution.
     */
    private class RestoreFlowCallbacks : RestoreFlowListener {
        override fun onBackClick() {
            FeatureAnalytics.trackBackClickStyle()
        }

        override fun onOpenAllFeature(
            sourceName: String?,
            weakActivity: WeakReference<Activity>,
        ) {
            // Without a live activity nothing happens. A null sourceName skips tracking and the
            // start-time reset but still opens AllFeatureActivity in back mode.
            weakActivity.get()?.let { activity ->
                sourceName?.let {
                    FeatureAnalytics.trackBackStyle()
                    if (FeatureFlags.openAllKey != "KEY_FEATURE_OPEN_ALL") {
                        FeatureAnalytics.setStartTime(System.currentTimeMillis())
                    }
                }
                AllFeatureActivity.start(
                    activity,
                    603979776,
                    isBack = true,
                    onResumeCallback = { resetRestoreOpen() },
                )
            }
        }

        override fun onApply(
            outputPath: String?,
            imagePath: String?,
            weakActivity: WeakReference<Activity>,
            feature: String,
            optionType: String,
            styleList: String,
        ) {
            // Records the feature before the activity check. There is no disable flag, so a live
            // activity always goes to openAllFeatureActivity and is then finished.
            FeatureAnalytics.addFeature("restore")
            weakActivity.get()?.let { activity ->
                FeatureAnalytics.trackApplyClick("restore")
                FeatureAnalytics.setStartTime(System.currentTimeMillis())
                if (outputPath != null) {
                    ImageStateStore.currentImage = outputPath
                }
                BeautyFullEntry.faceService.openAllFeatureActivity(
                    activity,
                    603979776,
                    styleList,
                    { resetRestoreHair() },
                )
                activity.finish()
            }
        }

        override fun onGenerateResult(
            status: String,
            failReason: String,
            timeAction: Long,
        ) {
            // Adds "restore" as both feature and style before dispatching, with an empty option.
            FeatureAnalytics.addFeature("restore")
            FeatureAnalytics.addStyle("restore")
            AnalyticsDispatcher.dispatchPairs(
                "generate_result",
                "feature_name" to FeatureAnalytics.getFeatureNames(),
                "sdk_version" to BeautyFullEntry.settings.sdkVersion,
                "option" to "",
                "style" to FeatureAnalytics.getStyleNames(),
                "status" to status,
                "failed_reason" to failReason,
                "time_to_action" to timeAction,
                "time_to_solution" to
                    EventTimer.getInstance().elapsedSince("generate_result_time_to_solution"),
            )
        }

        /**
         * The screen, style and source values are all fixed to "restore". markStart on the shared
         * timer key comes last, so later elapsedSince reads in any flow measure from this click.
         */
        override fun onGenerateClick() {
            FeatureAnalytics.trackGenClick("restore")
            FeatureAnalytics.trackChooseStyle("", "restore", "restore")
            EventTimer.getInstance().markStart("generate_result_time_to_solution")
        }

        /**
         * The start-time reset happens before the activity check, so it runs even when the
         * activity has already been collected. Launch and finish only happen when the activity is
         * alive.
         */
        override fun onCloseResult(weakActivity: WeakReference<Activity>) {
            if (FeatureFlags.openAllKey != "KEY_FEATURE_OPEN_ALL") {
                FeatureAnalytics.setStartTime(System.currentTimeMillis())
            }
            weakActivity.get()?.let { activity ->
                AllFeatureActivity.start(
                    activity,
                    603979776,
                )
                activity.finish()
            }
        }

        /**
         * Resume callback for the back-mode all-feature screen.
         */
        private fun resetRestoreOpen() {
            FeatureAnalytics.trackAllFeatureViewStyle()
        }

        /**
         * Resume callback passed to openAllFeatureActivity on apply.
         */
        private fun resetRestoreHair() {
            FeatureAnalytics.trackAllFeatureViewStyle()
        }
    }

    /**
     * Template callbacks. Analytics use the name "beauty_template", and time_to_solution is
     * supplied by the caller rather than read from EventTimer.
     */
    private class TemplateFlowCallbacks : template.ActionConfig {
        override fun onBackClick() {
            FeatureAnalytics.trackBackClickStyle()
        }

        override fun onOpenAllFeature(
            sourceName: String?,
            weakActivity: WeakReference<Activity>,
        ) {
            // Without a live activity nothing happens. A null sourceName skips tracking and the
            // start-time reset but still opens AllFeatureActivity in back mode.
            weakActivity.get()?.let { activity ->
                sourceName?.let {
                    FeatureAnalytics.trackBackStyle()
                    if (FeatureFlags.openAllKey != "KEY_FEATURE_OPEN_ALL") {
                        FeatureAnalytics.setStartTime(System.currentTimeMillis())
                    }
                }
                AllFeatureActivity.start(
                    activity,
                    603979776,
                    isBack = true,
                    onResumeCallback = { resetTemplateOpen() },
                )
            }
        }

        override fun onApply(
            outputPath: String?,
            imagePath: String?,
            weakActivity: WeakReference<Activity>,
            feature: String,
            optionType: String,
            styleList: String,
        ) {
            // Records the feature before the activity check. A null outputPath leaves the current
            // image unchanged, and the activity is finished after openAllFeatureActivity.
            FeatureAnalytics.addFeature("beauty_template")
            weakActivity.get()?.let { activity ->
                FeatureAnalytics.trackApplyClick("beauty_template")
                FeatureAnalytics.setStartTime(System.currentTimeMillis())
                if (outputPath != null) {
                    ImageStateStore.currentImage = outputPath
                }
                BeautyFullEntry.faceService.openAllFeatureActivity(
                    activity,
                    603979776,
                    styleList,
                    { resetTemplateHair() },
                )
                activity.finish()
            }
        }

        override fun onGenerateClick(
            screen: String,
            style: String,
        ) {
            // Records the generate click, then the style choice with an empty option.
            FeatureAnalytics.trackGenClick(screen)
            FeatureAnalytics.trackChooseStyle("", style, screen)
        }

        override fun onCloseResult(
            weakActivity: WeakReference<Activity>,
            originImage: String,
            styleName: String?,
        ) {
            // Needs a live activity. It may reset the start time, opens AllFeatureActivity and
            // finishes the caller.
            weakActivity.get()?.let { activity ->
                if (FeatureFlags.openAllKey != "KEY_FEATURE_OPEN_ALL") {
                    FeatureAnalytics.setStartTime(System.currentTimeMillis())
                }
                AllFeatureActivity.start(
                    activity,
                    603979776,
                )
                activity.finish()
            }
        }

        override fun onGenerateResult(
            status: String,
            failReason: String,
            timeAction: Long,
            timeSolution: Long,
            styleList: String,
        ) {
            // Adds the whole styleList string as one style entry. timeSolution is sent as given,
            // so this event does not depend on the restore timer mark.
            FeatureAnalytics.addFeature("beauty_template")
            FeatureAnalytics.addStyle(styleList)
            AnalyticsDispatcher.dispatchPairs(
                "generate_result",
                "feature_name" to FeatureAnalytics.getFeatureNames(),
                "sdk_version" to BeautyFullEntry.settings.sdkVersion,
                "option" to "",
                "style" to FeatureAnalytics.getStyleNames(),
                "status" to status,
                "failed_reason" to failReason,
                "time_to_action" to timeAction,
                "time_to_solution" to timeSolution,
            )
        }

        /**
         * Resume callback for the back-mode all-feature screen.
         */
        private fun resetTemplateOpen() {
            FeatureAnalytics.trackAllFeatureViewStyle()
        }

        /**
         * Resume callback passed to openAllFeatureActivity on apply.
         */
        private fun resetTemplateHair() {
            FeatureAnalytics.trackAllFeatureViewStyle()
        }
    }

    /**
     * Art callbacks. None of these handlers records analytics or touches the start time; they only
     * set the current image and navigate, as AiFeature.AI_ART where sdkConfig is used.
     */
    private class ArtFlowCallbacks : ActionConfig {
        override fun onBackClick() {}

        override fun onOpenAllFeature(
            sourceName: String?,
            weakActivity: WeakReference<Activity>,
        ) {
            // Opens AllFeatureActivity in back mode whenever the activity is alive, whether
            // sourceName is null or not.
            weakActivity.get()?.let { activity ->
                AllFeatureActivity.start(
                    activity,
                    603979776,
                    isBack = true,
                    onResumeCallback = { doNothingB() },
                )
            }
        }

        private fun doNothingB() {}

        override fun onApply(
            outputPath: String?,
            imagePath: String?,
            weakActivity: WeakReference<Activity>,
            feature: String,
            optionType: String,
            styleList: String,
            isEventProcess: Boolean,
            ratio: Size,
            item: StyleItem?,
        ) {
            // A null outputPath leaves the current image unchanged. isEventProcess picks the
            // branch: true passes the output path (or ""), the input path (or ""), ratio, AI_ART
            // and null to sdkConfig.openResult; false opens openAllFeatureActivity with styleList.
            // Unlike the other flows, the output path does not fall back to imagePath here.
            weakActivity.get()?.let { activity ->
                if (outputPath != null) {
                    ImageStateStore.currentImage = outputPath
                }
                if (isEventProcess) {
                    BeautyFullEntry.sdkConfig?.openResult(
                        activity,
                        outputPath ?: "",
                        imagePath ?: "",
                        ratio,
                        AiFeature.AI_ART,
                        null,
                    )
                } else {
                    BeautyFullEntry.faceService.openAllFeatureActivity(
                        activity,
                        603979776,
                        styleList,
                        { doNothingA() },
                    )
                }
                activity.finish()
            }
        }

        private fun doNothingA() {}

        override fun onCloseResult(
            weakActivity: WeakReference<Activity>,
            originImage: String,
            styleName: String?,
            disableGetBeautyFull: Boolean,
        ) {
            // Unlike the other close handlers with a disable flag, this one finishes the activity
            // in both branches, including after exitFeature.
            weakActivity.get()?.let { activity ->
                if (disableGetBeautyFull) {
                    BeautyFullEntry.sdkConfig?.exitFeature(activity, AiFeature.AI_ART)
                } else {
                    AllFeatureActivity.start(
                        activity,
                        603979776,
                    )
                }
                activity.finish()
            }
        }
    }
}
