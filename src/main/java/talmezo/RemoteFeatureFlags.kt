/*
 * Declares 25 remote flags for native ad slots and layouts on the language, question and
 * onboarding screens, with one public getter per flag. Boolean getters hand their flag to
 * getBooleanFlag from RemoteConfigBase. The five layout getters read the stored string from prefs
 * themselves and map it onto LayoutType, falling back to the flag's default. applyDefaults passes
 * every flag to setDefault, so a new flag needs both a getter and a setDefault line. All Boolean
 * defaults are true and all layout defaults are LAYOUT_1.
 */
package talmezo

import app.remoteconfigbase.FlagDefinition.BooleanFlagDef
import app.remoteconfigbase.FlagDefinition.EnumFlagDef
import app.remoteconfigbase.LayoutType
import app.remoteconfigbase.RemoteConfigBase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Flag objects can be declared after the getters that use them, because each is a nested object
 * created on first access, not in declaration order.
 */
object TalmeZo : RemoteConfigBase() {
    /**
     * Each flag pairs a key string with a default, and no two flags share a key.
     */
    private object Show201Lfo1NativeFlag : BooleanFlagDef("show_201_lfo1_n_native", true)
    /**
     * EnumFlagDef holds a LayoutType default; its getter compares the stored string with each
     * LayoutType's value field.
     */
    private object LayoutNativeAdsLanguage1Flag : EnumFlagDef(
        "layout_native_ads_language_1", LayoutType.LAYOUT_1
    )

    private object Show201Lfo1NativeHighFlag : BooleanFlagDef("show_201_lfo1_n_native_high", true)

    private object EnableLanguageDupFlag : BooleanFlagDef("enable_language_dup", true)

    private object Show202Lfo2NativeFlag : BooleanFlagDef("show_202_lfo2_n_native", true)

    private object Show202Lfo2NativeHighFlag : BooleanFlagDef("show_202_lfo2_n_native_high", true)

    private object Show202Lfo2NativeHigh1Flag : BooleanFlagDef(
        "show_202_lfo2_n_native_high1",
        true
    )

    private object Show202Lfo2NativeHigh2Flag : BooleanFlagDef(
        "show_202_lfo2_n_native_high2",
        true
    )

    /**
     * These five getters sit above their flag objects but work like the later ones, with
     * getBooleanFlag in RemoteConfigBase supplying the value.
     */
    fun isShow302Onb2Native() = getBooleanFlag(Show302Onb2NativeFlag)

    fun isShow304Onb4Native() = getBooleanFlag(Show304Onb4NativeFlag)

    /**
     * Independent of the 205 and 206 flags; nothing in this object links the three, so callers
     * decide how they combine.
     */
    fun isShowQuestionScreen() = getBooleanFlag(ShowQuestionScreenFlag)

    fun isShow205Qes1Native() = getBooleanFlag(Show205Qes1NativeFlag)

    fun isShow206Qes2Native() = getBooleanFlag(Show206Qes2NativeFlag)

    private object ShowQuestionScreenFlag : BooleanFlagDef("show_question_screen", true)

    private object Show205Qes1NativeFlag : BooleanFlagDef("show_205_qes1_n_native", true)

    private object Show206Qes2NativeFlag : BooleanFlagDef("show_206_qes2_n_native", true)

    private object LayoutNativeAdsLanguage2Flag : EnumFlagDef(
        "layout_native_ads_language_2", LayoutType.LAYOUT_1
    )

    private object LayoutNativeAdsOnb1Flag : EnumFlagDef(
        "layout_native_ads_onb1", LayoutType.LAYOUT_1
    )

    private object LayoutNativeAdsOnb2Flag : EnumFlagDef(
        "layout_native_ads_onb2", LayoutType.LAYOUT_1
    )

    private object LayoutNativeAdsOnb4Flag : EnumFlagDef(
        "layout_native_ads_onb4", LayoutType.LAYOUT_1
    )

    private object Show303Onb3NativeFlag : BooleanFlagDef("show_303_onb3_n_native", true)

    private object Show301Onb1NativeHighFlag : BooleanFlagDef("show_301_onb1_n_native_high", true)

    private object Show302Onb2NativeHighFlag : BooleanFlagDef("show_302_onb2_n_native_high", true)

    private object Show304Onb4NativeHighFlag : BooleanFlagDef("show_304_onb4_n_native_high", true)

    private object Show303Onb3NativeHighFlag : BooleanFlagDef("show_303_onb3_n_native_high", true)

    private object Show303Onb3NativeHigh1Flag : BooleanFlagDef(
        "show_303_onb3_n_native_high1",
        true
    )

    private object Show303Onb3NativeHigh2Flag : BooleanFlagDef(
        "show_303_onb3_n_native_high2",
        true
    )

    private object Show301Onb1NativeFlag : BooleanFlagDef("show_301_onb1_n_native", true)

    private object Show302Onb2NativeFlag : BooleanFlagDef("show_302_onb2_n_native", true)

    private object Show304Onb4NativeFlag : BooleanFlagDef("show_304_onb4_n_native", true)

    /**
     * Supplies the preferences name RemoteConfigBase asks for; it is a fixed literal, not derived
     * from any flag.
     */
    override fun prefsName(): String {
        return "vsl_template2_remote_first_open"
    }

    /**
     * Every Boolean getter just passes its flag to getBooleanFlag, so how a stored value and the
     * default of true combine is decided in RemoteConfigBase.
     */
    fun isShow201Lfo1Native(): Boolean {
        return getBooleanFlag(Show201Lfo1NativeFlag)
    }

    fun isShow201Lfo1NativeHigh(): Boolean {
        return getBooleanFlag(Show201Lfo1NativeHighFlag)
    }

    fun isEnableLanguageDup(): Boolean {
        return getBooleanFlag(EnableLanguageDupFlag)
    }

    /**
     * Example: a stored string equal to LAYOUT_1's value returns LAYOUT_1, and a missing key reads
     * as the default's value, which also maps back to LAYOUT_1.
     */
    fun getLanguageLayout1(): LayoutType {
        val flag = LayoutNativeAdsLanguage1Flag
        // Blank, unknown or unreadable stored values fall back to the flag's default
        val layout = runCatching {
            // flag.name is the key; passing the default's value as the fallback makes an absent
            // key behave exactly like a stored default.
            val stored = prefs.getString(flag.name, flag.default.value)
                ?.takeIf { it.isNotBlank() } ?: flag.default.value
            // Scans LayoutType.values() on each call and matches the value field, not the constant
            // name, so stored text must equal a value string exactly, including case.
            LayoutType.values().firstOrNull { it.value == stored } ?: flag.default
        }.getOrNull()
        // Inside the try the result is never null, so this elvis only takes effect when the read
        // or lookup threw and getOrNull gave null.
        return layout ?: flag.default
    }

    /**
     * Same steps as getLanguageLayout1, using the language 2 flag. The five layout getters differ
     * only in which flag they read, so any parsing change must be copied to each.
     */
    fun getLanguageLayout2(): LayoutType {
        val flag = LayoutNativeAdsLanguage2Flag
        val layout = runCatching {
            val stored = prefs.getString(flag.name, flag.default.value)
                ?.takeIf { it.isNotBlank() } ?: flag.default.value
            LayoutType.values().firstOrNull { it.value == stored } ?: flag.default
        }.getOrNull()
        return layout ?: flag.default
    }

    /**
     * The 202 Lfo2 slot has four switches: base, high, high1 and high2. Each is a separate key
     * with its own getter, and none depends on another here.
     */
    fun isShow202Lfo2Native(): Boolean {
        return getBooleanFlag(Show202Lfo2NativeFlag)
    }

    fun isShow202Lfo2NativeHigh(): Boolean {
        return getBooleanFlag(Show202Lfo2NativeHighFlag)
    }

    fun isShow202Lfo2NativeHigh1(): Boolean {
        return getBooleanFlag(Show202Lfo2NativeHigh1Flag)
    }

    fun isShow202Lfo2NativeHigh2(): Boolean {
        return getBooleanFlag(Show202Lfo2NativeHigh2Flag)
    }

    /**
     * Layout getters exist for Onb1, Onb2 and Onb4 only; Onb3 has no layout flag.
     */
    fun getOnboardingLayout1(): LayoutType {
        val flag = LayoutNativeAdsOnb1Flag
        val layout = runCatching {
            val stored = prefs.getString(flag.name, flag.default.value)
                ?.takeIf { it.isNotBlank() } ?: flag.default.value
            LayoutType.values().firstOrNull { it.value == stored } ?: flag.default
        }.getOrNull()
        return layout ?: flag.default
    }

    fun getOnboardingLayout2(): LayoutType {
        val flag = LayoutNativeAdsOnb2Flag
        val layout = runCatching {
            val stored = prefs.getString(flag.name, flag.default.value)
                ?.takeIf { it.isNotBlank() } ?: flag.default.value
            LayoutType.values().firstOrNull { it.value == stored } ?: flag.default
        }.getOrNull()
        return layout ?: flag.default
    }

    fun getOnboardingLayout4(): LayoutType {
        val flag = LayoutNativeAdsOnb4Flag
        val layout = runCatching {
            val stored = prefs.getString(flag.name, flag.default.value)
                ?.takeIf { it.isNotBlank() } ?: flag.default.value
            LayoutType.values().firstOrNull { it.value == stored } ?: flag.default
        }.getOrNull()
        return layout ?: flag.default
    }

    fun isShow303Onb3Native(): Boolean {
        return getBooleanFlag(Show303Onb3NativeFlag)
    }

    fun isShow301Onb1Native(): Boolean {
        return getBooleanFlag(Show301Onb1NativeFlag)
    }

    /**
     * The 301, 302 and 304 slots each have a base and a high switch; 303 alone also has high1 and
     * high2, like the 202 slot.
     */
    fun isShow301Onb1NativeHigh(): Boolean {
        return getBooleanFlag(Show301Onb1NativeHighFlag)
    }

    fun isShow302Onb2NativeHigh(): Boolean {
        return getBooleanFlag(Show302Onb2NativeHighFlag)
    }

    fun isShow304Onb4NativeHigh(): Boolean {
        return getBooleanFlag(Show304Onb4NativeHighFlag)
    }

    fun isShow303Onb3NativeHigh(): Boolean {
        return getBooleanFlag(Show303Onb3NativeHighFlag)
    }

    fun isShow303Onb3NativeHigh1(): Boolean {
        return getBooleanFlag(Show303Onb3NativeHigh1Flag)
    }

    fun isShow303Onb3NativeHigh2(): Boolean {
        return getBooleanFlag(Show303Onb3NativeHigh2Flag)
    }

    /** Registers each flag's default with Remote Config and keeps the value it now has (see RemoteConfigBase). */
    override fun applyDefaults(remoteConfig: FirebaseRemoteConfig) {
        // This order follows neither declaration nor getter order and does not matter. What
        // matters is that all 25 flags appear once each.
        setDefault(remoteConfig, Show201Lfo1NativeFlag)
        setDefault(remoteConfig, LayoutNativeAdsLanguage1Flag)
        setDefault(remoteConfig, Show201Lfo1NativeHighFlag)
        setDefault(remoteConfig, EnableLanguageDupFlag)
        setDefault(remoteConfig, Show202Lfo2NativeFlag)
        setDefault(remoteConfig, Show202Lfo2NativeHighFlag)
        setDefault(remoteConfig, Show202Lfo2NativeHigh1Flag)
        setDefault(remoteConfig, Show202Lfo2NativeHigh2Flag)
        setDefault(remoteConfig, ShowQuestionScreenFlag)
        setDefault(remoteConfig, Show205Qes1NativeFlag)
        setDefault(remoteConfig, Show206Qes2NativeFlag)
        setDefault(remoteConfig, LayoutNativeAdsLanguage2Flag)
        setDefault(remoteConfig, LayoutNativeAdsOnb1Flag)
        setDefault(remoteConfig, LayoutNativeAdsOnb2Flag)
        setDefault(remoteConfig, LayoutNativeAdsOnb4Flag)
        setDefault(remoteConfig, Show303Onb3NativeFlag)
        setDefault(remoteConfig, Show301Onb1NativeHighFlag)
        setDefault(remoteConfig, Show302Onb2NativeHighFlag)
        setDefault(remoteConfig, Show304Onb4NativeHighFlag)
        setDefault(remoteConfig, Show303Onb3NativeHighFlag)
        setDefault(remoteConfig, Show303Onb3NativeHigh1Flag)
        setDefault(remoteConfig, Show303Onb3NativeHigh2Flag)
        setDefault(remoteConfig, Show301Onb1NativeFlag)
        setDefault(remoteConfig, Show302Onb2NativeFlag)
        setDefault(remoteConfig, Show304Onb4NativeFlag)
    }
}
