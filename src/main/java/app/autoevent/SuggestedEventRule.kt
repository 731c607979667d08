/*
 * Keeps suggested-event rules parsed from a server JSON string in one process-wide set. loadRules
 * clears the set and then parses. Each top-level key whose value is an object with a non-empty "k"
 * string becomes a rule named by that key. Its keywords come from splitting "k" on commas, and its
 * raw value is the "v" string. Readers get copies through ruleSet, getEventNames and keywords, so
 * their iteration is not affected by a later reload. The per-rule getters return null when
 * CrashShield flags the rule.
 */
package app.autoevent

import java.util.concurrent.CopyOnWriteArraySet
import crashshield.CrashShield
import org.json.JSONException
import org.json.JSONObject

class SuggestedEventRule private constructor(
    private val name: String,
    private val keywordList: List<String>,
    private val value: String
) {
    val eventName: String?
        get() {
            if (CrashShield.isObjectCrashing(this)) {
                return null
            }
            try {
                return name
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, this)
                return null
            }
        }

    // Returns a copy so callers cannot modify the rule's keywords
    val keywords: List<String>?
        get() {
            if (CrashShield.isObjectCrashing(this)) {
                return null
            }
            try {
                return ArrayList(keywordList)
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, this)
                return null
            }
        }

    val rawValue: String?
        get() {
            if (CrashShield.isObjectCrashing(this)) {
                return null
            }
            try {
                return value
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, this)
                return null
            }
        }

    companion object {
        /**
         * CopyOnWriteArraySet iterates over a snapshot, so readers copying it do not conflict with
         * a concurrent loadRules. Rules use identity equality, so every parsed rule is added.
         */
        private val rules: MutableSet<SuggestedEventRule> = CopyOnWriteArraySet<SuggestedEventRule>()

        /**
         * Names are collected into a set, so equal names appear once; a null can appear if a
         * rule's eventName getter returns null under CrashShield.
         */
        fun getEventNames(): MutableSet<String?> {
            val eventNames: MutableSet<String?> = HashSet<String?>()

            for (rule in rules) {
                eventNames.add(rule.eventName)
            }

            return eventNames
        }

        val ruleSet: MutableSet<SuggestedEventRule>
            get() = HashSet<SuggestedEventRule>(rules)

        fun loadRules(rulesFromServer: String) {
            try {
                // Clearing happens before parsing, so malformed JSON leaves the set empty rather
                // than keeping the previous rules.
                rules.clear()
                val jsonObject = JSONObject(rulesFromServer)
                parseRules(jsonObject)
            } catch (e: JSONException) {
                // no-op
            }
        }

        private fun parseRules(rules: JSONObject) {
            val keys = rules.keys()

            while (keys.hasNext()) {
                val key = keys.next()
                val nestedRules = rules.optJSONObject(key)
                if (nestedRules == null) {
                    continue
                }

                // optString yields an empty string when "k" is absent, and the length check below
                // then skips the entry.
                val keywordsAsStr = nestedRules.optString(SuggestedEventRule.Companion.KEYWORDS_VALUE)

                // An absent "v" gives an empty raw value rather than null.
                val rawValue = nestedRules.optString(SuggestedEventRule.Companion.RAW_VALUE)

                if (keywordsAsStr.length == 0) {
                    continue
                }

                // Keywords are not trimmed; for example, "buy, pay" becomes "buy" and " pay".
                SuggestedEventRule.rules.add(
                    SuggestedEventRule(
                        key,
                        keywordsAsStr.split(","),
                        rawValue
                    )
                )
            }
        }

        private const val KEYWORDS_VALUE = "k"
        private const val RAW_VALUE = "v"
    }
}
