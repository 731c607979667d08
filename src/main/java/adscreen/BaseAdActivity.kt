package adscreen

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.ads.result.PreloadRequest
import app.ads4.NativeAdFactory
import app.core3.SharedApp
import app.prefs3.AppPreferences
import billing.PurchaseManager
import base.BaseActivity
import com.ads.control.helper.adnative.params.NativeAdParam
import com.elrino.firstopen.vsltemplate2.VslTemplate2Config
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import config.ConfigManager
import res.AppIds

/**
 * Base of template 2's question screens: the question layout of the template-2 config, the native ad of
 * [getPreloadRequest] in the screen's ad slot (none for a premium user), and a next button that goes on to the
 * onboarding in place of this screen.
 */
abstract class BaseAdActivity : BaseActivity() {

    abstract fun getPreloadRequest(): PreloadRequest

    abstract fun getShimmerLayout(): ShimmerFrameLayout?

    abstract fun getAdContainer(): FrameLayout?

    override fun getLayoutId(): Int = (ConfigManager.getConfig as VslTemplate2Config).questionLayoutId

    override fun getSplashConfigProvider(): AppPreferences = SharedApp.getInstance()

    /** The view with [id], or null (logged under [name]) when the layout has none. */
    protected fun findViewByName(id: Int, name: String): View? =
        findViewById<View>(id).also { if (it == null) Log.w("BaseAdActivity", "no view $name in the question layout") }

    override fun setupContent(savedInstanceState: Bundle?) {
        findRequiredView<View>(AppIds.buttonQuestionNext, "buttonQuestionNext").setOnClickListener {
            startActivity(Intent(this, VslTemplate2OnboardingActivity::class.java))
            finish()
        }
        val container = getAdContainer() ?: return
        val shimmer = getShimmerLayout() ?: return
        if (PurchaseManager.getInstance().isPurchased()) {
            container.visibility = View.GONE
            shimmer.visibility = View.GONE
            return
        }
        val request = getPreloadRequest()
        NativeAdFactory.createNativeAdLoader(
            this,
            this,
            NativeAdFactory.createNativeAdConfig(request.adUnitId, request.autoLoad, false, request.loadIndex),
        ).apply {
            setNativeContentView(container)
            setShimmerLayoutView(shimmer)
            setEnablePreload(request.showOnReady, request.preloadKey)
            requestAds(NativeAdParam.Request.create())
        }
    }
}
