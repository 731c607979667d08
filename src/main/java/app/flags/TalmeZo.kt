/*
 * Exposes remote-configured flags for the onboarding, question and language screens as typed
 * read-only properties on one singleton. Each flag is a private object that pairs a remote key
 * with a default. Boolean getters delegate to getBooleanFlag, and the language list is built from
 * getStringFlag. Layout getters read a stored string from prefs and map it onto LayoutType.
 * applyDefaults receives every flag object, and listLanguages is the only member that keeps state
 * of its own, in the shared selectedLanguages buffer.
 */
package app.flags

import components.AppComponents
import app.remoteconfigbase.FlagDefinition.BooleanFlagDef
import app.remoteconfigbase.FlagDefinition.EnumFlagDef
import app.remoteconfigbase.FlagDefinition.StringFlagDef
import app.remoteconfigbase.LayoutType
import app.remoteconfigbase.RemoteConfigBase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Флаги VSL-настроек.
 */
object RemoteConfig : RemoteConfigBase() {

    /**
     * Store name that this override hands to the base class.
     */
    override fun prefsName(): String = "vsl_template3_remote_first_open"

	/**
	 * Only the listLanguages getter touches this list; it holds the result of the latest read and
	 * stays empty until that getter first runs.
	 */
	private val selectedLanguages: MutableList<String> = mutableListOf()

    // Native Ads flags
    private object Show301Onb1Flag : BooleanFlagDef("show_301_onb1_n_native", true)
    private object Show302Onb2Flag : BooleanFlagDef("show_302_onb2_n_native", true)
    private object Show304Onb4Flag : BooleanFlagDef("show_304_onb4_n_native", true)
    private object Show205Qes1Flag : BooleanFlagDef("show_205_qes1_n_native", true)
    private object Show206Qes2Flag : BooleanFlagDef("show_206_qes2_n_native", true)
    private object ShowQuestionScreenFlag : BooleanFlagDef("show_question_screen", true)

    /**
     * Each isShow getter calls getBooleanFlag on every access, so nothing is cached in this
     * object; every boolean flag here is declared with default true.
     */
    val isShow301Onb1: Boolean
        get() = getBooleanFlag(Show301Onb1Flag)

    val isShow302Onb2: Boolean
        get() = getBooleanFlag(Show302Onb2Flag)

    val isShow304Onb4: Boolean
        get() = getBooleanFlag(Show304Onb4Flag)

    val isShow205Qes1: Boolean
        get() = getBooleanFlag(Show205Qes1Flag)

    val isShow206Qes2: Boolean
        get() = getBooleanFlag(Show206Qes2Flag)

    /**
     * Same pattern as the native ad getters above, keyed by show_question_screen.
     */
    val isShowQuestionScreen: Boolean
        get() = getBooleanFlag(ShowQuestionScreenFlag)

    // Native "high" flags
    private object Show301Onb1HighFlag : BooleanFlagDef("show_301_onb1_n_native_high", true)
    private object Show302Onb2HighFlag : BooleanFlagDef("show_302_onb2_n_native_high", true)
    private object Show304Onb4HighFlag : BooleanFlagDef("show_304_onb4_n_native_high", true)
    private object Show303Onb3HighFlag : BooleanFlagDef("show_303_onb3_n_native_high", true)
    /**
     * The onb1 high, high1 and high2 getters are declared further down, next to each other.
     */
    val isShow302Onb2High: Boolean get() = getBooleanFlag(Show302Onb2HighFlag)
    val isShow304Onb4High: Boolean get() = getBooleanFlag(Show304Onb4HighFlag)
    val isShow303Onb3High: Boolean get() = getBooleanFlag(Show303Onb3HighFlag)

    // Native "high1" & "high2" flags
    private object Show301Onb1High1Flag : BooleanFlagDef("show_301_onb1_n_native_high1", true)
    private object Show301Onb1High2Flag : BooleanFlagDef("show_301_onb1_n_native_high2", true)
    private object Show303Onb3High1Flag : BooleanFlagDef("show_303_onb3_n_native_high1", true)
    private object Show303Onb3High2Flag : BooleanFlagDef("show_303_onb3_n_native_high2", true)
    val isShow303Onb3High1: Boolean get() = getBooleanFlag(Show303Onb3High1Flag)
    val isShow303Onb3High2: Boolean get() = getBooleanFlag(Show303Onb3High2Flag)

    /**
     * Reads the plain high variant for onb1, whose flag object is declared with the other high
     * flags above.
     */
    val isShow301Onb1High: Boolean
        get() = getBooleanFlag(Show301Onb1HighFlag)
    val isShow301Onb1High1: Boolean
        get() = getBooleanFlag(Show301Onb1High1Flag)
    val isShow301Onb1High2: Boolean
        get() = getBooleanFlag(Show301Onb1High2Flag)

    // Language Screen flags
    private object Show201Lfo1Flag : BooleanFlagDef("show_201_lfo1_n_native", true)
    private object Show201Lfo1HighFlag : BooleanFlagDef("show_201_lfo1_n_native_high", true)
    private object Show201Lfo1High1Flag : BooleanFlagDef("show_201_lfo1_n_native_high1", true)
    private object Show201Lfo1High2Flag : BooleanFlagDef("show_201_lfo1_n_native_high2", true)
    /**
     * Defaults to true like the screen flags, and is also registered in applyDefaults.
     */
    private object EnableLanguageDupFlag : BooleanFlagDef("enable_language_dup", true)

    val isShow201Lfo1: Boolean
        get() = getBooleanFlag(Show201Lfo1Flag)

    val isShow201Lfo1High: Boolean
        get() = getBooleanFlag(Show201Lfo1HighFlag)

    val isShow201Lfo1High1: Boolean
        get() = getBooleanFlag(Show201Lfo1High1Flag)

    val isShow201Lfo1High2: Boolean
        get() = getBooleanFlag(Show201Lfo1High2Flag)

    val isEnableLanguageDup: Boolean
        get() = getBooleanFlag(EnableLanguageDupFlag)

    private object Show202Lfo2Flag : BooleanFlagDef("show_202_lfo2_n_native", true)
    private object Show202Lfo2HighFlag : BooleanFlagDef("show_202_lfo2_n_native_high", true)
    private object Show202Lfo2High1Flag : BooleanFlagDef("show_202_lfo2_n_native_high1", true)
    private object Show202Lfo2High2Flag : BooleanFlagDef("show_202_lfo2_n_native_high2", true)
    /**
     * Defaults to an empty string, which listLanguages treats as having no remote list, so it
     * falls back to the template languages.
     */
    private object ListLanguageFlag : StringFlagDef("list_language", "")

    val isShow202Lfo2: Boolean
        get() = getBooleanFlag(Show202Lfo2Flag)

    val isShow202Lfo2High: Boolean
        get() = getBooleanFlag(Show202Lfo2HighFlag)

    val isShow202Lfo2High1: Boolean
        get() = getBooleanFlag(Show202Lfo2High1Flag)

    val isShow202Lfo2High2: Boolean
        get() = getBooleanFlag(Show202Lfo2High2Flag)

    /**
     * Every read clears and refills the one shared selectedLanguages list and returns a copy of
     * it, so a list obtained earlier keeps its contents on the next read.
     */
    val listLanguages: List<String>
        get() {
            // All whitespace is stripped first, so " fr, en-US , hi" becomes "fr,en-US,hi" before
            // the substring test, and spacing in the remote value never blocks a match.
            val rawValue = getStringFlag(ListLanguageFlag).replace("\\s".toRegex(), "")
            // Cleared before refilling so entries from the previous read don't pile up in the
            // shared buffer.
            selectedLanguages.clear()

            // The remote list is used only when it contains "fr,en-US,hi"; otherwise all known languages are returned
            val languages: List<String> = if (rawValue.isEmpty() || !rawValue.contains("fr,en-US,hi")) {
                // Fallback keeps the order of the template config's language list and exposes
                // only each entry's label.
                AppComponents.getConfig.languageConfig.listLanguage
                    .map { it.label }
            } else {
                // Example: "de,fr,en-US,hi" contains the required run and splits into four codes
                // in remote order, while "hi,fr,en-US" lacks that exact run and takes the
                // fallback; a trailing comma gives an empty last entry.
                rawValue.split(",").map { it.trim() }
            }

            // The buffer holds either the remote codes or the template labels, never a mix,
            // because it was cleared just above.
            selectedLanguages.addAll(languages)
            return selectedLanguages.toList()
        }

    // Onboarding 3 flag
    private object Show303Onb3Flag : BooleanFlagDef("show_303_onb3_n_native", true)

    /**
     * Reads the onb3 native flag through getBooleanFlag on every access, with default true.
     */
    val isShow303Onb3: Boolean
        get() = getBooleanFlag(Show303Onb3Flag)

    // ===== Native Layout Enum Flags =====
    private object OnbLayout1Flag : EnumFlagDef("layout_native_ads_onb1", LayoutType.LAYOUT_1)
    /**
     * All five layout flags default to LayoutType.LAYOUT_1, and each getter below returns that
     * constant on any fallback path.
     */
    private object OnbLayout2Flag : EnumFlagDef("layout_native_ads_onb2", LayoutType.LAYOUT_1)
    private object OnbLayout4Flag : EnumFlagDef("layout_native_ads_onb4", LayoutType.LAYOUT_1)
    private object LanguageLayout1Flag : EnumFlagDef("layout_native_ads_language_1", LayoutType.LAYOUT_1)
    private object LanguageLayout2Flag : EnumFlagDef("layout_native_ads_language_2", LayoutType.LAYOUT_1)

    // Stored value is matched against LayoutType values; blank, unknown or failing reads fall back to the default
    val onbLayout1: LayoutType
        get() = runCatching {
            // Read directly from prefs under the flag's name rather than through getBooleanFlag or
            // getStringFlag; passing the default's value string makes a missing key resolve to
            // LAYOUT_1.
            val value = prefs.getString(OnbLayout1Flag.name, OnbLayout1Flag.default.value)
                ?.takeIf { it.isNotBlank() } ?: OnbLayout1Flag.default.value
            // The match is exact and case-sensitive on LayoutType.value, and the first constant
            // whose value equals the stored string is returned.
            LayoutType.values().firstOrNull { it.value == value } ?: OnbLayout1Flag.default
        }.getOrNull() ?: OnbLayout1Flag.default
    val onbLayout2: LayoutType
        get() = runCatching {
            // Same lookup as onbLayout1, keyed by layout_native_ads_onb2, with the same fallback
            // to LAYOUT_1 on blank, unknown or failing reads.
            val value = prefs.getString(OnbLayout2Flag.name, OnbLayout2Flag.default.value)
                ?.takeIf { it.isNotBlank() } ?: OnbLayout2Flag.default.value
            LayoutType.values().firstOrNull { it.value == value } ?: OnbLayout2Flag.default
        }.getOrNull() ?: OnbLayout2Flag.default
    val onbLayout4: LayoutType
        get() = runCatching {
            // Same lookup as onbLayout1, keyed by layout_native_ads_onb4.
            val value = prefs.getString(OnbLayout4Flag.name, OnbLayout4Flag.default.value)
                ?.takeIf { it.isNotBlank() } ?: OnbLayout4Flag.default.value
            LayoutType.values().firstOrNull { it.value == value } ?: OnbLayout4Flag.default
        }.getOrNull() ?: OnbLayout4Flag.default
    val languageLayout1: LayoutType
        get() = runCatching {
            // Same lookup as onbLayout1, keyed by layout_native_ads_language_1.
            val value = prefs.getString(LanguageLayout1Flag.name, LanguageLayout1Flag.default.value)
                ?.takeIf { it.isNotBlank() } ?: LanguageLayout1Flag.default.value
            LayoutType.values().firstOrNull { it.value == value } ?: LanguageLayout1Flag.default
        }.getOrNull() ?: LanguageLayout1Flag.default
    val languageLayout2: LayoutType
        get() = runCatching {
            // Same lookup as onbLayout1, keyed by layout_native_ads_language_2.
            val value = prefs.getString(LanguageLayout2Flag.name, LanguageLayout2Flag.default.value)
                ?.takeIf { it.isNotBlank() } ?: LanguageLayout2Flag.default.value
            LayoutType.values().firstOrNull { it.value == value } ?: LanguageLayout2Flag.default
        }.getOrNull() ?: LanguageLayout2Flag.default

    /** Registers each flag's default with Remote Config and keeps the value it now has (see RemoteConfigBase). */
    override fun applyDefaults(remoteConfig: FirebaseRemoteConfig) {
        // Each of the thirty flag objects declared above is passed here exactly once, covering
        // boolean, string and enum definitions alike; a flag added later but left out of this list
        // gets no default registered by this method.
        setDefault(remoteConfig, Show301Onb1Flag)
        setDefault(remoteConfig, Show302Onb2Flag)
        setDefault(remoteConfig, Show304Onb4Flag)
        setDefault(remoteConfig, Show205Qes1Flag)
        setDefault(remoteConfig, Show206Qes2Flag)
        setDefault(remoteConfig, ShowQuestionScreenFlag)
        setDefault(remoteConfig, Show301Onb1HighFlag)
        setDefault(remoteConfig, Show302Onb2HighFlag)
        setDefault(remoteConfig, Show304Onb4HighFlag)
        setDefault(remoteConfig, Show303Onb3HighFlag)
        setDefault(remoteConfig, Show301Onb1High1Flag)
        setDefault(remoteConfig, Show301Onb1High2Flag)
        setDefault(remoteConfig, Show303Onb3High1Flag)
        setDefault(remoteConfig, Show303Onb3High2Flag)
        setDefault(remoteConfig, Show201Lfo1Flag)
        setDefault(remoteConfig, Show201Lfo1HighFlag)
        setDefault(remoteConfig, Show201Lfo1High1Flag)
        setDefault(remoteConfig, Show201Lfo1High2Flag)
        setDefault(remoteConfig, EnableLanguageDupFlag)
        setDefault(remoteConfig, Show202Lfo2Flag)
        setDefault(remoteConfig, Show202Lfo2HighFlag)
        setDefault(remoteConfig, Show202Lfo2High1Flag)
        setDefault(remoteConfig, Show202Lfo2High2Flag)
        setDefault(remoteConfig, ListLanguageFlag)
        setDefault(remoteConfig, Show303Onb3Flag)
        setDefault(remoteConfig, OnbLayout1Flag)
        setDefault(remoteConfig, OnbLayout2Flag)
        setDefault(remoteConfig, OnbLayout4Flag)
        setDefault(remoteConfig, LanguageLayout1Flag)
        setDefault(remoteConfig, LanguageLayout2Flag)
    }
}
