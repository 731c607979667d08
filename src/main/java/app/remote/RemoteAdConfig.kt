/*
 * Exposes remote switches for the native ads on the language and onboarding screens through a
 * singleton built on RemoteConfigBase. Each setting is a private flag object that pairs a key with
 * a default. Each boolean getter hands its flag to getBooleanFlag. Each layout getter reads the
 * stored string from prefs itself and maps it to a LayoutType. applyDefaults passes all 22 flags
 * to setDefault; every boolean flag here defaults to true and every layout flag defaults to
 * LAYOUT_1.
 */
package app.remote

import app.remoteconfigbase.FlagDefinition.BooleanFlagDef
import app.remoteconfigbase.FlagDefinition.EnumFlagDef
import app.remoteconfigbase.LayoutType
import app.remoteconfigbase.RemoteConfigBase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Remote config cho các quảng cáo native ở màn language và onboarding.
 */
object AdConfig : RemoteConfigBase() {

    /**
     * This value is handed to RemoteConfigBase. The layout getters in this object read through the
     * base class's prefs, not from FirebaseRemoteConfig directly.
     */
    override fun prefsName(): String = "vsl_remote_first_open"

    // LFO1 Native Ad
    private object Lfo1NativeFlag : BooleanFlagDef(
        name = "show_201_lfo1_n_native",
        default = true
    )

    // LFO1 Native High Ad
    private object Lfo1NativeHighFlag : BooleanFlagDef(
        name = "show_201_lfo1_n_native_high",
        default = true
    )

    /**
     * The plain and High switches are separate keys, each defaulting to true. Turning one off
     * remotely leaves the other as it was, so both can be on at the same time.
     */
    fun isLfo1NativeShown(): Boolean = getBooleanFlag(Lfo1NativeFlag)

    fun isLfo1NativeHighShown(): Boolean = getBooleanFlag(Lfo1NativeHighFlag)

    // Language Layout 1 (Screen layout)
    private object LanguageLayout1Flag : EnumFlagDef(
        name = "layout_native_ads_language_1",
        default = LayoutType.LAYOUT_1
    )

    /**
     * Never throws. A blank or null stored value becomes the default string, an unknown one falls
     * back to LAYOUT_1, and any exception (including from reading prefs) also yields the default.
     */
    fun getLanguageLayout1(): LayoutType {
        /**
         * The flag is bound once, so the key, the blank fallback and the final fallback all come
         * from the same flag object.
         */
        val flag = LanguageLayout1Flag
        return runCatching {
            // Giá trị rỗng hoặc không khớp LayoutType nào thì dùng giá trị mặc định
            val value = prefs.getString(flag.name, flag.default.value)
                .takeUnless { it.isNullOrBlank() } ?: flag.default.value
            // Example: a stored "" is blank and becomes flag.default.value, which matches
            // LAYOUT_1. A stored string that equals no LayoutType value makes firstOrNull return
            // null, and the elvis also yields LAYOUT_1. Only an exact, case-sensitive match on
            // value selects another layout.
            LayoutType.values().firstOrNull { it.value == value } ?: flag.default
        }.getOrNull() ?: flag.default
    }

    // Language Layout 2 (Screen layout)
    private object LanguageLayout2Flag : EnumFlagDef(
        name = "layout_native_ads_language_2",
        default = LayoutType.LAYOUT_1
    )

    /**
     * This uses the same fallback chain as getLanguageLayout1, but keyed on
     * layout_native_ads_language_2. Both language layouts default to LAYOUT_1, so they differ only
     * when their stored values differ.
     */
    fun getLanguageLayout2(): LayoutType {
        val flag = LanguageLayout2Flag
        return runCatching {
            val value = prefs.getString(flag.name, flag.default.value)
                .takeUnless { it.isNullOrBlank() } ?: flag.default.value
            LayoutType.values().firstOrNull { it.value == value } ?: flag.default
        }.getOrNull() ?: flag.default
    }

    // Language Dup
    private object LanguageDupFlag : BooleanFlagDef(
        name = "enable_language_dup",
        default = true
    )

    /**
     * This switch defaults to true like the ad switches. It is read through getBooleanFlag, the
     * same way as they are.
     */
    fun isLanguageDupEnabled(): Boolean = getBooleanFlag(LanguageDupFlag)

    /**
     * The Lfo2 slot has four independent switches (plain, High, High1 and High2), each its own
     * remote key defaulting to true. Onb3 below follows the same four-switch pattern, while Onb1,
     * Onb2 and Onb4 have only plain and High.
     */
    private object Lfo2NativeFlag : BooleanFlagDef(
        name = "show_202_lfo2_n_native",
        default = true
    )

    private object Lfo2NativeHighFlag : BooleanFlagDef(
        name = "show_202_lfo2_n_native_high",
        default = true
    )

    private object Lfo2NativeHigh1Flag : BooleanFlagDef(
        name = "show_202_lfo2_n_native_high1",
        default = true
    )

    private object Lfo2NativeHigh2Flag : BooleanFlagDef(
        name = "show_202_lfo2_n_native_high2",
        default = true
    )

    /**
     * Each getter reads only its own flag. Within this object, High1 and High2 do not depend on
     * High or on the plain switch being true.
     */
    fun isLfo2NativeShown(): Boolean = getBooleanFlag(Lfo2NativeFlag)

    fun isLfo2NativeHighShown(): Boolean = getBooleanFlag(Lfo2NativeHighFlag)

    fun isLfo2NativeHigh1Shown(): Boolean = getBooleanFlag(Lfo2NativeHigh1Flag)

    fun isLfo2NativeHigh2Shown(): Boolean = getBooleanFlag(Lfo2NativeHigh2Flag)

    // Onb1 Native Ad
    private object Onb1NativeFlag : BooleanFlagDef(
        name = "show_301_onb1_n_native",
        default = true
    )

    // Onb2 Native Ad
    private object Onb2NativeFlag : BooleanFlagDef(
        name = "show_302_onb2_n_native",
        default = true
    )


    // Onb4 Native Ad
    private object Onb4NativeFlag : BooleanFlagDef(
        name = "show_304_onb4_n_native",
        default = true
    )

    /**
     * These cover the plain onboarding slots. Onb3's plain switch is declared further down, next
     * to its High variants.
     */
    fun isOnb1NativeShown(): Boolean = getBooleanFlag(Onb1NativeFlag)

    fun isOnb2NativeShown(): Boolean = getBooleanFlag(Onb2NativeFlag)

    fun isOnb4NativeShown(): Boolean = getBooleanFlag(Onb4NativeFlag)

    // Onb1 Layout
    private object Onb1LayoutFlag : EnumFlagDef(
        name = "layout_native_ads_onb1",
        default = LayoutType.LAYOUT_1
    )

    // Onb2 Layout
    private object Onb2LayoutFlag : EnumFlagDef(
        name = "layout_native_ads_onb2",
        default = LayoutType.LAYOUT_1
    )

    // Onb4 Layout
    private object Onb4LayoutFlag : EnumFlagDef(
        name = "layout_native_ads_onb4",
        default = LayoutType.LAYOUT_1
    )

    /**
     * The three onboarding layout getters repeat the language-layout fallback: a blank stored
     * string, an unmatched one, or any thrown exception all give LAYOUT_1. Onb3 has no layout flag
     * in this object, so callers cannot get a layout choice for it here.
     */
    fun getOnb1Layout(): LayoutType {
        val flag = Onb1LayoutFlag
        return runCatching {
            val value = prefs.getString(flag.name, flag.default.value)
                .takeUnless { it.isNullOrBlank() } ?: flag.default.value
            LayoutType.values().firstOrNull { it.value == value } ?: flag.default
        }.getOrNull() ?: flag.default
    }

    fun getOnb2Layout(): LayoutType {
        val flag = Onb2LayoutFlag
        return runCatching {
            val value = prefs.getString(flag.name, flag.default.value)
                .takeUnless { it.isNullOrBlank() } ?: flag.default.value
            LayoutType.values().firstOrNull { it.value == value } ?: flag.default
        }.getOrNull() ?: flag.default
    }

    fun getOnb4Layout(): LayoutType {
        val flag = Onb4LayoutFlag
        return runCatching {
            val value = prefs.getString(flag.name, flag.default.value)
                .takeUnless { it.isNullOrBlank() } ?: flag.default.value
            LayoutType.values().firstOrNull { it.value == value } ?: flag.default
        }.getOrNull() ?: flag.default
    }

    // Onb3 Native Ad
    private object Onb3NativeFlag : BooleanFlagDef(
        name = "show_303_onb3_n_native",
        default = true
    )

    // Onb1 Native High Ad
    private object Onb1NativeHighFlag : BooleanFlagDef(
        name = "show_301_onb1_n_native_high",
        default = true
    )

    // Onb2 Native High Ad
    private object Onb2NativeHighFlag : BooleanFlagDef(
        name = "show_302_onb2_n_native_high",
        default = true
    )

    // Onb4 Native High Ad
    private object Onb4NativeHighFlag : BooleanFlagDef(
        name = "show_304_onb4_n_native_high",
        default = true
    )

    // Onb3 Native High Ad
    private object Onb3NativeHighFlag : BooleanFlagDef(
        name = "show_303_onb3_n_native_high",
        default = true
    )
    /**
     * The High1 and High2 keys extend the Onb3 High key with a numeric suffix. They are still read
     * separately from it.
     */
    private object Onb3NativeHigh1Flag : BooleanFlagDef(
        name = "show_303_onb3_n_native_high1",
        default = true
    )
    private object Onb3NativeHigh2Flag : BooleanFlagDef(
        name = "show_303_onb3_n_native_high2",
        default = true
    )

    /**
     * Like the Lfo2 getters, the four Onb3 getters are independent. Disabling the plain Onb3 key
     * does not turn off its High, High1 or High2 keys in this object.
     */
    fun isOnb3NativeShown(): Boolean = getBooleanFlag(Onb3NativeFlag)

    fun isOnb1NativeHighShown(): Boolean = getBooleanFlag(Onb1NativeHighFlag)

    fun isOnb2NativeHighShown(): Boolean = getBooleanFlag(Onb2NativeHighFlag)

    fun isOnb4NativeHighShown(): Boolean = getBooleanFlag(Onb4NativeHighFlag)

    fun isOnb3NativeHighShown(): Boolean = getBooleanFlag(Onb3NativeHighFlag)
    fun isOnb3NativeHigh1Shown(): Boolean = getBooleanFlag(Onb3NativeHigh1Flag)
    fun isOnb3NativeHigh2Shown(): Boolean = getBooleanFlag(Onb3NativeHigh2Flag)

    /** Registers each flag's default with Remote Config and keeps the value it now has (see RemoteConfigBase). */
    override fun applyDefaults(remoteConfig: FirebaseRemoteConfig) {
        // Every flag object declared above is listed here exactly once, booleans and layouts
        // alike. A new flag left out of this list would never be passed to setDefault, even though
        // its getter would still fall back to the default declared in its own flag object.
        setDefault(remoteConfig, Lfo1NativeFlag)
        setDefault(remoteConfig, Lfo1NativeHighFlag)
        setDefault(remoteConfig, LanguageLayout1Flag)
        setDefault(remoteConfig, LanguageLayout2Flag)
        setDefault(remoteConfig, LanguageDupFlag)
        setDefault(remoteConfig, Lfo2NativeFlag)
        setDefault(remoteConfig, Lfo2NativeHighFlag)
        setDefault(remoteConfig, Lfo2NativeHigh1Flag)
        setDefault(remoteConfig, Lfo2NativeHigh2Flag)
        setDefault(remoteConfig, Onb1NativeFlag)
        setDefault(remoteConfig, Onb2NativeFlag)
        setDefault(remoteConfig, Onb4NativeFlag)
        setDefault(remoteConfig, Onb1LayoutFlag)
        setDefault(remoteConfig, Onb2LayoutFlag)
        setDefault(remoteConfig, Onb4LayoutFlag)
        setDefault(remoteConfig, Onb3NativeFlag)
        setDefault(remoteConfig, Onb1NativeHighFlag)
        setDefault(remoteConfig, Onb2NativeHighFlag)
        setDefault(remoteConfig, Onb4NativeHighFlag)
        setDefault(remoteConfig, Onb3NativeHighFlag)
        setDefault(remoteConfig, Onb3NativeHigh1Flag)
        setDefault(remoteConfig, Onb3NativeHigh2Flag)
    }
}
