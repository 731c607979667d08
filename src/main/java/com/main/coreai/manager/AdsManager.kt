/*
 * Holds one shared set of four interstitial ad slots, each a BehaviorSubject that replays its
 * latest container to new subscribers. setupFirstValue seeds every slot with an empty container.
 * Each setter then accepts a new container only while the current one has no ad. Once a slot holds
 * a container with an ad, later setter calls for it are ignored.
 */
package com.main.coreai.manager

import io.reactivex.subjects.BehaviorSubject

class AdsManager {
    companion object {
        /**
         * Single instance shared by every caller. Its subjects live as long as the process.
         */
        val shared: AdsManager = AdsManager()
    }

    private val _interGenerateImageSubject = BehaviorSubject.create<ApInterstitialAdContainer>()
    private val _interResultCreateMoreSubject = BehaviorSubject.create<ApInterstitialAdContainer>()
    private val _interResultPickStyleSubject = BehaviorSubject.create<ApInterstitialAdContainer>()
    private val _interResultMoreStyleSubject = BehaviorSubject.create<ApInterstitialAdContainer>()

    /**
     * Gives each subject a value so that subscribers get one at once. A slot that already holds an
     * ad keeps it, because the setters' guard applies here too.
     */
    fun setupFirstValue() {
        setInterGenerateImage(ApInterstitialAdContainer())
        setInterResultCreateMore(ApInterstitialAdContainer())
        setInterResultPickStyle(ApInterstitialAdContainer())
        setInterResultMoreStyle(ApInterstitialAdContainer())
    }

    fun setInterGenerateImage(adContainer: ApInterstitialAdContainer) {
        // An empty container, whose adsInter is null, can still be replaced. A container with an
        // ad blocks every later update. The other three setters follow the same rule.
        if (_interGenerateImageSubject.value?.adsInter != null) return
        _interGenerateImageSubject.onNext(adContainer)
    }

    /**
     * Returns the subject itself rather than a read-only view. Each new subscriber first receives
     * the latest container.
     */
    fun getInterGenerateImageObservable(): BehaviorSubject<ApInterstitialAdContainer> {
        return _interGenerateImageSubject
    }

    fun setInterResultCreateMore(adContainer: ApInterstitialAdContainer) {
        if (_interResultCreateMoreSubject.value?.adsInter != null) return
        _interResultCreateMoreSubject.onNext(adContainer)
    }

    fun getInterResultCreateMoreObservable(): BehaviorSubject<ApInterstitialAdContainer> {
        return _interResultCreateMoreSubject
    }

    fun setInterResultPickStyle(adContainer: ApInterstitialAdContainer) {
        if (_interResultPickStyleSubject.value?.adsInter != null) return
        _interResultPickStyleSubject.onNext(adContainer)
    }

    fun getInterResultPickStyleObservable(): BehaviorSubject<ApInterstitialAdContainer> {
        return _interResultPickStyleSubject
    }

    fun setInterResultMoreStyle(adContainer: ApInterstitialAdContainer) {
        if (_interResultMoreStyleSubject.value?.adsInter != null) return
        _interResultMoreStyleSubject.onNext(adContainer)
    }

    fun getInterResultMoreStyleObservable(): BehaviorSubject<ApInterstitialAdContainer> {
        return _interResultMoreStyleSubject
    }


}
