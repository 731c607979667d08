package app.ui.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import app.ads5.LocaleHelper
import app.prefs4.PreferenceStore
import consent.GenState
import consentcheck.ConsentCheckListener

/**
 * Base of the AI generator's screens (home, intros, in-app purchase, result): an AppCompat activity
 * shown in the language the user picked ("LanguageAppCode"), else the device's.
 */
open class BaseActivity : AppCompatActivity() {

    /** Subscriptions of the screen, disposed with it. */
    protected val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context) {
        val code = PreferenceStore(newBase).getString("LanguageAppCode")
        super.attachBaseContext(if (code.isNullOrEmpty()) newBase else LocaleHelper.setLocale(newBase, code))
    }

    /** Asks for the user's ad consent (GDPR) through Google's User Messaging Platform. */
    open fun requestConsent() {
        GenState(this).checkConsent(object : ConsentCheckListener {
            override fun onConsentChecked(isSuccess: Boolean) {}
        })
    }
}
