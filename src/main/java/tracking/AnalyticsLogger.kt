/*
 * Declares the AI generator's logging surface: 42 abstract methods, each taking an event name and
 * some also a key, value, bundle or purchase fields, plus default step methods. Every default goes
 * through logSimpleEvent except trackUseStyle, which calls logEventWithValue with the key "style".
 * An implementation therefore controls all default output through those two methods.
 */
package tracking

import android.os.Bundle

/**
 * The AI generator's analytics: the events its screens log, each by name, some with a key, a value or a
 * bundle. The app's tracker (analytics5.AnalyticsEventTracker) implements it and hands itself to
 * com.main.coreai.AiGeneratorState.
 */
interface AnalyticsLogger {
    fun logEventWithBundle(eventName: String, bundle: Bundle)
    fun logSimpleEvent(eventName: String)
    fun logSaveStatusResult(status: String)
    /**
     * The purchase token arrives in two parts; the implementation receives them already split.
     */
    fun logPurchaseInfoEvent(eventName: String, infoTrigger: String, infoPackageId: String, infoPurchaseTokenPart1: String, infoPurchaseTokenPart2: String)
    fun logBareEvent(eventName: String)
    fun logFlagEvent(eventName: String)
    fun logActionEvent(eventName: String)
    fun logScreenEvent(eventName: String)
    fun logPromptEvent(eventName: String)
    fun logStyleEvent(eventName: String)
    fun logTapEvent(eventName: String)
    fun logViewEvent(eventName: String)
    fun logShowEvent(eventName: String)
    /**
     * The key is nullable here and in the other keyed variants, so each implementation decides
     * what a null key logs.
     */
    fun logEventWithKey(eventName: String, key: String?)
    fun logOpenEvent(eventName: String)
    fun logCloseEvent(eventName: String)
    fun logNamedEvent(eventName: String)
    fun logKeyedEvent(eventName: String, key: String?)
    fun logPlainEvent(eventName: String)
    fun logEmptyEvent(eventName: String)
    fun logEventWithParam(eventName: String, key: String?)
    fun logUserEvent(eventName: String)
    fun logAppEvent(eventName: String)
    /**
     * This is the only method taking both a key and a value, and trackUseStyle below reaches it.
     */
    fun logEventWithValue(eventName: String, key: String?, value: String)
    fun logUiEvent(eventName: String)
    fun logFeatureEvent(eventName: String)
    /**
     * Here packageTime and source come before the two token parts, while logPurchaseInfoEvent puts
     * infoTrigger and infoPackageId there.
     */
    fun logPackagePurchaseEvent(eventName: String, packageTime: String, source: String, purchaseToken1: String, purchaseToken2: String)
    fun logPackageInfoEvent(eventName: String, infoTrigger: String, infoPackageId: String)
    fun logFlowEvent(eventName: String)
    fun logStepEvent(eventName: String)
    fun logStateEvent(eventName: String)
    fun logEventWithPrebuiltBundle(eventName: String, bundle: Bundle)
    fun logResultEvent(eventName: String)
    fun logSessionEvent(eventName: String)
    fun logCustomEvent(eventName: String)
    fun logGenericEvent(eventName: String)
    fun logTrackedEvent(eventName: String)
    fun logNavigationEvent(eventName: String)
    /**
     * Here source moves to the end, after reasonFail, whereas logPackagePurchaseEvent puts it
     * third, so positional calls must follow each signature.
     */
    fun logPackageFailureEvent(eventName: String, packageTime: String, reasonFail: String, source: String)
    fun logClickEvent(eventName: String)
    fun logEventWithMarker(eventName: String, key: String?)
    fun logDisplayEvent(eventName: String)

    // The AI result screen's steps (AIGeneratorResultActivity), each logged under the member's own name.
    fun trackResultView() = logSimpleEvent("trackResultView")
    /**
     * For example, trackUseStyle("Anime") calls logEventWithValue("trackUseStyle", "style",
     * "Anime").
     */
    fun trackUseStyle(style: String) = logEventWithValue("trackUseStyle", "style", style)
    fun trackViewMoreStyle() = logSimpleEvent("trackViewMoreStyle")
    fun trackGenerateMore() = logSimpleEvent("trackGenerateMore")
    fun trackReGenerate() = logSimpleEvent("trackReGenerate")
    fun trackSave() = logSimpleEvent("trackSave")
    fun trackSaveSuccess() = logSimpleEvent("trackSaveSuccess")
    fun trackBack() = logSimpleEvent("trackBack")

    // The home, style picker, in-app and plan screens' steps, each logged under the member's own name.
    fun logScreenView() = logSimpleEvent("logScreenView")
    fun logBackPress() = logSimpleEvent("logBackPress")
    fun logGenerate() = logSimpleEvent("logGenerate")
    /**
     * The event names are string literals, so renaming a default member does not change the name
     * it logs, and the reverse is also true.
     */
    fun refresh() = logSimpleEvent("refresh")
    fun logIapView() = logSimpleEvent("logIapView")
    fun logSubscriptionPurchased() = logSimpleEvent("logSubscriptionPurchased")
    fun logPurchaseClick() = logSimpleEvent("logPurchaseClick")
    fun track() = logSimpleEvent("track")
}
