/*
 * Runs the settings screen: initViews fills in the version and weekly price and hides the rate
 * button for English, onFragmentReady wires the click handlers, and onResume refreshes the
 * subscription views. A banner tap opens InAppActivity through subscriptionLauncher; its result
 * either refreshes the views or shows a purchase popup. A rate tap goes through RateUtils with
 * feedbackLauncher, and its result is turned into a feedback email. Share and privacy-policy taps
 * turn app resume off on AdManager and start activities with activityRequestCode, and
 * onActivityResult turns it back on. Ten taps on the version text set a developer-audience user
 * property.
 */
package com.elrino.artimindchatbox.classes.main.settings

import K3.AdManager
import billing.PurchaseManager
import resources.Id
import resources.LayoutIds
import resources.StringIds
import app.binding2.FragmentSettingBinding
import app.ui.base2.BaseFragment
import analytics5.FirebaseAnalyticsWrapper
import tracking.AnalyticsLogger
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.main.coreai.AiGeneratorState
import com.main.coreai.more.sub.InAppActivity
import com.cyrilix.control.RateUtils
import app.ads5.openUrl
import app.ads5.LanguageReader
import resources.StringRes
import ui.purchase.PremiumState
import ui.purchase.PurchaseDialog
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController

class SettingsFragment : BaseFragment<FragmentSettingBinding>() {

    // --- ID bind ---
    override fun getLayoutId(): Int = LayoutIds.fragment_setting
    /**
     * The check is for exactly 10, so later taps never match again and the property is set only
     * once per fragment instance.
     */
    private var devTapCount = 0

    /**
     * Can be null; every use goes through ?., so those events are then simply not logged.
     */
    private var logger: AnalyticsLogger? = AiGeneratorState.getInstance().getDelegate()
    /**
     * Shared by the share chooser and the privacy browser, so one check in onActivityResult
     * restores app resume for both.
     */
    private val activityRequestCode = 102

    // --- Feedback launcher ---
    private val feedbackLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleFeedbackResult(it)
        }

    // --- Subscription launcher ---
    private val subscriptionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleSubscriptionResult(it)
        }

    private var mainActivity: MainActivity? = null

    override fun initViews() {
        // The cast throws if the host is not MainActivity.
        mainActivity = requireActivity() as MainActivity
        val isEn = LanguageReader(requireContext()).isEnglish()
        binding.btnRate.visibility = if (isEn) View.GONE else View.VISIBLE
        FirebaseAnalyticsWrapper.instance.logEvent("setting_scr", Bundle())

        binding.txtVersion.text =
            getString(StringIds.version_label, "1.11.1")
        binding.txtPrice.text =
            buildString {
                append(context?.resources?.getString(StringRes.price_prefix))
                // An unknown price for the weekly product ID adds nothing after the prefix.
                append(PurchaseManager.getInstance().getSubscriptionPrice("artrix.vip.weekly.v121") ?: "")
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the purchase or store screens updates the
        // banner.
        refreshSubscriptionUi()
    }

    override fun onFragmentReady() {
        binding.btnPolicy.setOnClickListener(::onPrivacyPolicyClick)
        binding.btnLanguage.setOnClickListener(::onLanguageClick)
        binding.btnShare.setOnClickListener(::onShareClick)
        binding.btnBack.setOnClickListener(::onCloseClick)
        binding.btnRate.setOnClickListener(::onRateClick)
        binding.layoutBannerSub.setOnClickListener(::onIapClick)
        binding.containerSub.setOnClickListener(::onManageSubscriptionsClick)
        binding.txtVersion.setOnClickListener(::onDevTapClick)
    }

    // --- Refresh UI subscription ---
    private fun refreshSubscriptionUi() {
        val isPremium = PremiumState.instance.isPremium(context)

        // Only the premium case changes visibility; for non-premium users the views keep their
        // inflated state.
        if (isPremium) {
            binding.layoutBannerSub.visibility = View.GONE
            // The manage-subscriptions entry needs an actual store purchase; premium from other
            // sources keeps it hidden.
            binding.containerSub.visibility =
                if (PurchaseManager.getInstance().isPurchased()) View.VISIBLE else View.GONE
        }
    }

    // --- Xử lý kết quả Feedback ---
    private fun handleFeedbackResult(result: ActivityResult) {
        // A result with no data returns before the result code is checked, so the rate button
        // stays visible.
        val resultData = result.data ?: return
        // A non-OK result that does carry data hides the rate button.
        if (result.resultCode != Activity.RESULT_OK) {
            binding.btnRate.visibility = View.GONE
            return
        }

        // Missing extras read as null and are passed to sendEmail as null.
        val listOfFeed = resultData.getStringArrayListExtra("LIST_OPTION")
        val listImage = resultData.getStringArrayListExtra("LIST_IMAGE")
        val feedbackText = resultData.getStringExtra("TEXT_FEEDBACK")

        RateUtils.sendEmail(
            "support@feedback.example",
            "BeautifyX Feedback",
            listOfFeed,
            listImage,
            feedbackText,
            "App v1.11.1(40), Model: ${Build.MODEL}, OS: ${Build.VERSION.SDK_INT}",
            requireActivity()
        )
    }

    // --- Mở subscription ---
    private fun openSubscription() {
        // Premium users never reach the purchase screen.
        if (PremiumState.instance.isPremium(context)) return

        subscriptionLauncher.launch(
            Intent(context, InAppActivity::class.java).apply {
                putExtra("open_sub_from", "setting_screen_banner_sub")
            }
        )
    }

    private fun handleSubscriptionResult(result: ActivityResult) {
        // The result code is not used; only the purchase state after returning decides popup or
        // refresh.
        if (!PurchaseManager.getInstance().isPurchased()) {
            showSubscriptionPopup()
        } else {
            refreshSubscriptionUi()
        }
    }

    private fun onRateClick(view: View) {
        mainActivity?.let {
            // feedbackLauncher carries the rating flow's result back to handleFeedbackResult;
            // nothing happens if mainActivity was not set.
            RateUtils.showRate(it, 4f, false, feedbackLauncher)
        }
        FirebaseAnalyticsWrapper.instance.logEvent("setting_scr_click_rate", Bundle())
    }

    // --- Sự kiện click ---
    private fun onIapClick(view: View) {
        logger?.logSimpleEvent("setting_iap_click")
        openSubscription()
    }

    private fun onManageSubscriptionsClick(view: View) {
        val url = "https://play.google.com/store/account/subscriptions"
        val i = Intent(Intent.ACTION_VIEW)
        i.setData(url.toUri())
        startActivity(i)
    }

    private fun onDevTapClick(view: View) {
        devTapCount++
        if (devTapCount == 10) {
            FirebaseAnalytics.getInstance(appContext)
                .setUserProperty("develop_audience", "join")
            Toast.makeText(appContext, "You joined Developer audience!", Toast.LENGTH_SHORT)
                .show()
            binding.layoutVersion.isClickable = false
        }
    }

    private fun onPrivacyPolicyClick(view: View) {
        logger?.logSimpleEvent("iap_privacy_policy_click")
        val adManager = AdManager.getInstance()
        // Paired with enableAppResume, which runs either in onActivityResult or in the catch block
        // below.
        adManager.disableAppResume()
        FirebaseAnalyticsWrapper.instance.logEvent("setting_scr_click_policy", Bundle())
        try {
            var browserIntent = Intent(
                "android.intent.action.VIEW",
                "https://app.example/privacy-policy".toUri()
            )
            this.startActivityForResult(browserIntent, this.activityRequestCode)
        } catch (_: java.lang.Exception) {
            // Starting the browser failed, so no result will arrive and app resume is restored
            // here.
            adManager.enableAppResume()

        }
    }

    private fun onLanguageClick(view: View) {
        findNavController()
            .navigate(Id.action_setting_fragment_to_language_fragment)
        FirebaseAnalyticsWrapper.instance.logEvent("setting_scr_click_language", Bundle())

    }

    private fun onShareClick(view: View) {
        val adManager = AdManager.getInstance()
        adManager.disableAppResume()
        FirebaseAnalyticsWrapper.instance.logEvent("setting_scr_click_share", Bundle())
        var shareText: String =
            "Your friend " + getString(StringIds.app_name) + " wants you to check out our app!\nVisit us at: https://play.google.com/store/apps/details?id=com.createaiart.aigenerator.draw.photo&hl=en_IE"
        var intent = Intent("android.intent.action.SEND")
        intent.putExtra("android.intent.extra.TEXT", shareText)
        intent.setType("text/plain")
        // Started for result so that returning from the chooser reaches onActivityResult and
        // re-enables app resume.
        startActivityForResult(
            Intent.createChooser(intent, "Choose a way to share:"),
            this.activityRequestCode
        )
    }

    private fun onCloseClick(view: View) {
        // Finishes the whole host activity rather than popping this fragment.
        activity?.finish()

    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code used by the share chooser and the privacy policy browser
        // re-enables app resume. Other results pass through
        // untouched.
        if (requestCode == this.activityRequestCode) {
            var adManager = AdManager.getInstance()
            adManager.enableAppResume()
        }
    }

    private fun showSubscriptionPopup() {
        val act = requireActivity()
        // The string is the placement tag; purchase refreshes the views, while later and cancel do
        // nothing.
        PurchaseDialog(
            act,
            { onPopupPurchased() },
            { onPopupLater() },
            { onPopupCancel() },
            "popup_sub_setting_banner_sub",
            { url -> onPopupUrlClick(url) }
        ).showIfNeeded()
    }

    private fun onPopupPurchased() {
        refreshSubscriptionUi()
    }

    private fun onPopupLater() {
    }

    private fun onPopupCancel() {
    }

    private fun onPopupUrlClick(url: String) {
        // Links from the popup open through the host activity; ignored if mainActivity is null.
        mainActivity?.let { activity -> activity.openUrl(url) }
    }
}
