/*
 * Extracts lowercase text features from Android views and tests them against rule keywords or a
 * regular expression. collectSiblingTexts gathers display text from the other children of the
 * view's parent, using collectTexts to descend through nested views. collectViewFeatures describes
 * the view itself by its class name, tag, content description and resource entry name.
 * matchesIndicators and matchesRegex then compare such strings with keywords or a pattern. Each
 * method checks CrashShield first and returns null or false on failure instead of throwing.
 */
package app.autoevent

import views.ViewHelper
import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import crashshield.CrashShield
import java.util.Locale

internal object ViewTextCollector {
    @JvmStatic
    fun collectSiblingTexts(view: View): List<String>? {
        if (CrashShield.isObjectCrashing(ViewTextCollector::class.java)) {
            return null
        }

        try {
            val siblingTexts: MutableList<String> = ArrayList()
            val parent = ViewHelper.getParentGroup(view)
            if (parent != null) {
                for (sibling in ViewHelper.getChildViews(parent)) {
                    // The identity check skips only this exact view object, not other views that
                    // are equal to it.
                    if (view !== sibling) {
                        // If collectTexts returns null, the !! throws, the catch below reports the
                        // failure, and the whole result becomes null.
                        siblingTexts.addAll(collectTexts(sibling)!!)
                    }
                }
            }
            return siblingTexts
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, ViewTextCollector::class.java)
            return null
        }
    }

    @JvmStatic
    fun collectViewFeatures(view: View): List<String>? {
        if (CrashShield.isObjectCrashing(ViewTextCollector::class.java)) {
            return null
        }

        try {
            val features: MutableList<String> = ArrayList()
            // The class name is always the first feature; the other features are added only when
            // present.
            features.add(ViewHelper.getViewClassName(view))
            val tag = view.tag
            if (tag != null) {
                features.add(tag.toString())
            }
            val desc = view.contentDescription
            if (desc != null) {
                features.add(desc.toString())
            }
            try {
                // getResourceName throws NotFoundException for ids that have no resource entry,
                // and only the entry-name feature is then skipped.
                if (view.id != View.NO_ID) {
                    val entryName = view.resources.getResourceName(view.id)
                    // Resource names have the form package:type/entry, so "pkg:id/submit_button"
                    // splits into two parts, and "submit_button" is kept. A limit of 0 drops
                    // trailing empty parts.
                    val splitName = "/".toRegex().split(entryName, 0).toTypedArray()
                    if (splitName.size == 2) {
                        features.add(splitName[1])
                    }
                }
            } catch (e: Resources.NotFoundException) {
                // No-op
            }

            val featuresLoweCase: MutableList<String> = ArrayList()
            for (feature in features) {
                // Features from 1 to 100 characters are kept, inclusive. collectTexts instead
                // keeps text shorter than 100.
                if (feature.length > 0 && feature.length <= 100) {
                    // Lowercasing uses the device locale, so the resulting strings can differ
                    // between locales.
                    featuresLoweCase.add(feature.lowercase(Locale.getDefault()))
                }
            }

            return featuresLoweCase
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, ViewTextCollector::class.java)
            return null
        }
    }

    private fun collectTexts(view: View): List<String>? {
        if (CrashShield.isObjectCrashing(this)) {
            return null
        }

        try {
            val texts: MutableList<String> = ArrayList()
            // EditText is a TextView subclass, so it must be tested first; this keeps text the
            // user has entered out of the results.
            if (view is EditText) {
                return texts
            }
            // A TextView ends the recursion: its text is used, and its children are not visited.
            if (view is TextView) {
                val text = view.getText().toString()
                if (text.length > 0 && text.length < 100) {
                    texts.add(text.lowercase(Locale.getDefault()))
                }
                return texts
            }
            for (child in ViewHelper.getChildViews(view)) {
                // Any other view contributes the texts of all its descendants, depth first, in
                // child order.
                texts.addAll(collectTexts(child)!!)
            }
            return texts
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, this)
            return null
        }
    }

    private fun containsAnyKeyword(target: String, keywords: List<String>): Boolean {
        if (CrashShield.isObjectCrashing(this)) {
            return false
        }

        try {
            for (keyword in keywords) {
                // The match is a case-sensitive substring test; for example, "add to cart" matches
                // keyword "cart". Keywords therefore need to be lowercase to match the lowercased
                // texts.
                if (target.contains(keyword)) {
                    return true
                }
            }
            return false
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, this)
            return false
        }
    }

    @JvmStatic
    fun matchesIndicators(indicators: List<String>, keys: List<String>): Boolean {
        if (CrashShield.isObjectCrashing(ViewTextCollector::class.java)) {
            return false
        }

        try {
            for (indicator in indicators) {
                if (containsAnyKeyword(indicator, keys)) {
                    return true
                }
            }
            return false
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, ViewTextCollector::class.java)
            return false
        }
    }

    @JvmStatic
    fun matchesRegex(text: String, rule: String): Boolean {
        if (CrashShield.isObjectCrashing(ViewTextCollector::class.java)) {
            return false
        }

        try {
            // The pattern is compiled on every call. An invalid pattern throws, and the catch
            // reports it and returns false.
            val r = Regex(rule)
            // containsMatchIn searches anywhere in the text, so rule "pay" matches "repay now";
            // the rule needs ^ and $ to demand a whole match.
            return r.containsMatchIn(text)
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, ViewTextCollector::class.java)
            return false
        }
    }
}
