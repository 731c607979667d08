package app.gallery2

class InterstitialAds {

    val interGenerateImageSubject: rj.a_2<AdContainer> = rj.a_2.A()
    val interResultCreateMoreSubject: rj.a_2<AdContainer> = rj.a_2.A()
    val interResultPickStyleSubject: rj.a_2<AdContainer> = rj.a_2.A()
    val interResultMoreStyleSubject: rj.a_2<AdContainer> = rj.a_2.A()

    /**
     * A container whose ad is non-null blocks the request; a null value or a null ad lets
     * adContainer through to d.
     */
    fun requestGenerateImageAd(adContainer: AdContainer) {
        val current = interGenerateImageSubject.B()
        if (current != null && current.ad != null) {
            return
        }
        interGenerateImageSubject.d(adContainer)
    }

    fun requestCreateMoreAd(adContainer: AdContainer) {
        val current = interResultCreateMoreSubject.B()
        if (current?.ad != null) {
            return
        }
        interResultCreateMoreSubject.d(adContainer)
    }

    fun requestMoreStyleAd(adContainer: AdContainer) {
        val current = interResultMoreStyleSubject.B()
        if (current?.ad != null) {
            return
        }
        interResultMoreStyleSubject.d(adContainer)
    }

    fun requestPickStyleAd(adContainer: AdContainer) {
        val current = interResultPickStyleSubject.B()
        if (current?.ad != null) {
            return
        }
        interResultPickStyleSubject.d(adContainer)
    }

    /**
     * Each slot gets a new empty AdContainer; slots already holding an ad keep it.
     */
    fun preloadAll() {
        requestGenerateImageAd(AdContainer())
        requestCreateMoreAd(AdContainer())
        requestPickStyleAd(AdContainer())
        requestMoreStyleAd(AdContainer())
    }

    companion object {
        val instance = InterstitialAds()
    }
}
