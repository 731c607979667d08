/*
 * Shows one home-screen slide: an image, a title, a subtitle and a badge that leads to the
 * subscription screen. newInstance puts the display values in the arguments bundle, and initState
 * reads them back into fields and the binding. A click on the badge calls the listener, unless the
 * user has already purchased, and then logs an analytics event.
 */
package home.slide

import billing.PurchaseManager
import android.os.Bundle
import android.view.View
import app.ui.base.BaseFragment
import app.ui.binding2.ItemCardBinding
import tracking.AnalyticsLogger
import com.main.coreai.AiGeneratorState
import ui.purchase.PremiumState
import app.res.LayoutIds
import app.res.StringRes

class HomeSlideFragment : BaseFragment<ItemCardBinding>() {

    /**
     * Set only by newInstance, not stored in the arguments. Invoking it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var openSubListener : () -> Unit

    private var imageRes: Int = 0
    private var title: String = ""
    private var content: String = ""
    private var showPrice: Boolean = false
    /**
     * Read from AiGeneratorState when the fragment is constructed. When it is null, clicks log
     * nothing.
     */
    private var analyticsLogger: AnalyticsLogger? = AiGeneratorState.getInstance().getDelegate()


    override val layoutRes: Int get() = LayoutIds.homeSlide

    override fun releaseResources() {

        // Every badge click goes through onBannerClick, which opens the screen and logs the event.
        binding.badgeText.setOnClickListener { view ->
            onBannerClick(view)
        }
    }

    override fun initState() {
        super.initState()
        // Keys match those written by newInstance. A missing key yields 0, an empty string or
        // false.
        imageRes = requireArguments().getInt("KEY_IMAGE", 0)
        title = requireArguments().getString("KEY_TITLE", "")
        content = requireArguments().getString("KEY_CONTENT", "")
        showPrice = requireArguments().getBoolean("KEY_IS_SHOW_PRICE", false)

        // INVISIBLE hides the badge for premium users but keeps its layout space; the badge text
        // below is still set.
        if (PremiumState.getInstance().isPremium(context)) {
            binding.badgeText.visibility = View.INVISIBLE
        }

        binding.iconImage.setImageResource(imageRes)
        binding.titleText.text = title
        binding.subtitleText.text = content

        // With showPrice, the badge shows the price label, a space, then the price PurchaseManager
        // reports for a fixed subscription product id. Otherwise it shows the subscribe label. If
        // context is null, either text includes the literal "null".
        if(showPrice) {
            binding.badgeText.text = "${context?.resources?.getString(StringRes.priceLabel)} ${PurchaseManager.getInstance().getSubscriptionPrice("artrix.vip.weekly.v121")}"
        } else {
            binding.badgeText.text = context?.resources?.getString(StringRes.subscribeLabel)
        }
    }

    private fun openSubscriptionScreen() {
        // Purchased users never reach the listener, yet onBannerClick still logs the event for
        // them.
        if (PurchaseManager.getInstance().isPurchased()) return
        openSubListener.invoke()
    }

    private fun onBannerClick(view: View) {
        openSubscriptionScreen()
        analyticsLogger?.apply {
            logEventWithValue("iap_view", "source", "banner_home")
            track()
        }
    }

    companion object {
        private const val TAG = "HomeSlideFragment"
        /**
         * isShowPrice defaults to false. The listener is kept on the instance, and the display
         * values go into arguments under the keys initState reads.
         */
        fun newInstance(imageRes: Int, title: String, content: String,
                        isShowPrice: Boolean = false, onListener : () -> Unit): HomeSlideFragment {
            val fragment = HomeSlideFragment()
            fragment.openSubListener = onListener
            val args = Bundle()
            args.putInt("KEY_IMAGE", imageRes)
            args.putString("KEY_TITLE", title)
            args.putString("KEY_CONTENT", content)
            args.putBoolean("KEY_IS_SHOW_PRICE", isShowPrice)
            fragment.setArguments(args)
            return fragment
        }
    }
}
