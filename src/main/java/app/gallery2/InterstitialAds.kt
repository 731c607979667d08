/*
 * Holds one BehaviorSubject per ad placement, each keeping the latest AdContainer for it, plus one
 * shared instance. Each request method emits its container only while the subject's current value
 * carries no ad. Once a container with a non-null ad has been emitted, later requests for that
 * placement are dropped. preloadAll pushes an empty container into all four subjects, so each
 * subject emits unless it already holds an ad.
 */
package app.gallery2

import io.reactivex.subjects.BehaviorSubject

class InterstitialAds {

    /**
     * A BehaviorSubject replays its latest container to each new subscriber. It starts with no
     * value, which counts as no ad.
     */
    val interGenerateImageSubject: BehaviorSubject<AdContainer> = BehaviorSubject.create()
    val interResultCreateMoreSubject: BehaviorSubject<AdContainer> = BehaviorSubject.create()
    val interResultPickStyleSubject: BehaviorSubject<AdContainer> = BehaviorSubject.create()
    val interResultMoreStyleSubject: BehaviorSubject<AdContainer> = BehaviorSubject.create()

    /**
     * A container whose ad is non-null blocks the request; a null value or a null ad lets
     * adContainer through to onNext.
     */
    fun requestGenerateImageAd(adContainer: AdContainer) {
        val current = interGenerateImageSubject.value
        if (current != null && current.ad != null) {
            return
        }
        interGenerateImageSubject.onNext(adContainer)
    }

    /**
     * Uses the same gate as requestGenerateImageAd, written with a safe call.
     */
    fun requestCreateMoreAd(adContainer: AdContainer) {
        val current = interResultCreateMoreSubject.value
        if (current?.ad != null) {
            return
        }
        interResultCreateMoreSubject.onNext(adContainer)
    }

    fun requestMoreStyleAd(adContainer: AdContainer) {
        val current = interResultMoreStyleSubject.value
        if (current?.ad != null) {
            return
        }
        interResultMoreStyleSubject.onNext(adContainer)
    }

    fun requestPickStyleAd(adContainer: AdContainer) {
        val current = interResultPickStyleSubject.value
        if (current?.ad != null) {
            return
        }
        interResultPickStyleSubject.onNext(adContainer)
    }

    fun preloadAll() {
        requestGenerateImageAd(AdContainer())
        requestCreateMoreAd(AdContainer())
        requestPickStyleAd(AdContainer())
        requestMoreStyleAd(AdContainer())
    }

    companion object {
        /**
         * Created eagerly when the companion is initialised and shared by all callers.
         */
        val instance = InterstitialAds()
    }
}
