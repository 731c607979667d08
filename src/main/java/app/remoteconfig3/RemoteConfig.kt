/*
 * Exposes remote flags for splash, language and onboarding screens as typed, read-only properties
 * on a single object built on RemoteConfigBase. Boolean, string and long properties go through the
 * base getters with a private flag definition object. Most ad-placement booleans are also ANDed
 * with isEnableAllAds, so one remote switch can turn all of them off at once. Layout properties
 * read the base prefs directly by key name and map the stored text onto LayoutType. applyDefaults
 * hands each flag definition declared at the end of the object to setDefault for a
 * FirebaseRemoteConfig instance.
 */
package app.remoteconfig3

import app.remoteconfigbase.FlagDefinition
import app.remoteconfigbase.LayoutType
import app.remoteconfigbase.RemoteConfigBase
import app.elroto.VslTemplate4Sdk
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Every property is a computed getter, so each read goes back to the base helpers or to prefs. The
 * only mutable state held in this object is cachedLanguages, which is rebuilt on every read of
 * languages.
 */
object RemoteConfig : RemoteConfigBase() {

    // Danh sách key ngôn ngữ để cache
    private val cachedLanguages = mutableListOf<String>()

    /**
     * Returns a fixed name to RemoteConfigBase through this override. Changing the string changes
     * what the base receives for every flag stored through it.
     */
    override fun prefsName(): String = "vsl_template4_remote_first_open"

    /**
     * Bật toàn bộ quảng cáo
     * enable_all_ads
     */
    val isEnableAllAds: Boolean
        get() = getBooleanFlag(EnableAllAdsFlag)

    /**
     * 201.LFO_1.1 Phiên bản cũ
     * 201.lfo1.n.native
     */
    val isShow201Lfo1NNative: Boolean
        get() = getBooleanFlag(Show201Lfo1NNativeFlag) && isEnableAllAds

    /**
     * 201.LFO_1.1 Cao cấp 1
     * 201.lfo1.n.native.high
     */
    val isShow201Lfo1NNativeHigh: Boolean
        get() = getBooleanFlag(Show201Lfo1NNativeHighFlag) && isEnableAllAds

    /**
     * 201.LFO_1.1 Cao cấp 2
     * 201.lfo1.n.native.high1
     */
    val isShow201Lfo1NNativeHigh1: Boolean
        get() = getBooleanFlag(Show201Lfo1NNativeHigh1Flag) && isEnableAllAds

    /**
     * 201.LFO_1.1 Cao cấp 3
     * 201.lfo1.n.native.high2
     */
    val isShow201Lfo1NNativeHigh2: Boolean
        get() = getBooleanFlag(Show201Lfo1NNativeHigh2Flag) && isEnableAllAds

    /**
     * 202.LFO_2 enable
     * enable_language_dup
     */
    val isLanguageDupEnabled: Boolean
        get() = getBooleanFlag(EnableLanguageDupFlag)

    /**
     * 202.LFO_2 layout
     * layout_native_ads_language_2
     */
    val languageNativeAds2Layout: LayoutType
        get() {
            // Layout getters bypass the base typed getters and read prefs with k.name as the key.
            // The default's value string is passed as the fallback for a missing entry.
            val k = LanguageNativeAds2LayoutKey
            // runCatching turns any exception from the read into null. A null or blank result then
            // falls back to k.default.value, so raw is either stored non-blank text or the
            // default's value string.
            val raw = runCatching { prefs.getString(k.name, k.default.value) }
                .getOrNull()?.takeIf { it.isNotBlank() } ?: k.default.value

            // The stored text must equal a LayoutType value exactly, with no trimming or case
            // folding. For example, a stored value with a leading space, or a name that no
            // LayoutType carries, finds no match and returns k.default, which is LAYOUT_1 for this
            // key.
            return LayoutType.values().firstOrNull { it.value == raw } ?: k.default
        }

    /**
     * 202.LFO_2
     * 202.lfo2.n.native
     */
    val isShow202Lfo2NNative: Boolean
        get() = getBooleanFlag(Show202Lfo2NNativeFlag) && isEnableAllAds

    /**
     * 202.LFO_2
     * 202.lfo2.n.native.high
     */
    val isShow202Lfo2NNativeHigh: Boolean
        get() = getBooleanFlag(Show202Lfo2NNativeHighFlag) && isEnableAllAds

    /**
     * 202.LFO_2
     * 202.lfo2.n.native.high1
     */
    val isShow202Lfo2NNativeHigh1: Boolean
        get() = getBooleanFlag(Show202Lfo2NNativeHigh1Flag) && isEnableAllAds

    /**
     * 202.LFO_2
     * 202.lfo2.n.native.high2
     */
    val isShow202Lfo2NNativeHigh2: Boolean
        get() = getBooleanFlag(Show202Lfo2NNativeHigh2Flag) && isEnableAllAds

    /**
     * layout_native_ads_language_1
     * Layout Native ADs Language 1
     */
    val languageNativeAds1Layout: LayoutType
        get() {
            // Reads layout_native_ads_language_1 the same way as languageNativeAds2Layout. The two
            // keys are separate, so the two language screens can be given different layouts.
            val k = LanguageNativeAds1LayoutKey
            // A read failure, a missing entry or a blank value all end in the default value string
            // for this key.
            val raw = runCatching { prefs.getString(k.name, k.default.value) }
                .getOrNull()?.takeIf { it.isNotBlank() } ?: k.default.value

            // Unmatched text returns LAYOUT_1, the default declared in
            // LanguageNativeAds1LayoutKey, so this getter never returns null.
            return LayoutType.values().firstOrNull { it.value == raw } ?: k.default
        }

    /**
     * list_language
     * Dùng danh sách mặc định của SDK nếu giá trị remote rỗng hoặc không hợp lệ
     */
    val languages: List<String>
        get() {
            // ListLanguageKey has an empty default. Every whitespace character is stripped before
            // any check, including spaces inside an entry, so "en - US" turns into "en-US" and
            // "fr, en-US, hi" into "fr,en-US,hi".
            val str = getStringFlag(ListLanguageKey)
                .replace(Regex("\\s"), "")

            // cachedLanguages is cleared before either branch runs. It therefore holds only the
            // result of the latest read and never accumulates entries across calls.
            cachedLanguages.clear()
            // The remote list is used only when, after whitespace removal, it contains the exact
            // substring "fr,en-US,hi". Otherwise the SDK language labels are used. Example: "fr,
            // en-US, hi, de" passes as "fr,en-US,hi,de". "en-US,fr,hi" fails because the order
            // differs, and the empty default always fails.
            val list = if (
                str.isNotEmpty() &&
                str.contains("fr,en-US,hi")
            ) {
                // Splitting keeps the remote order and any duplicates. trim has nothing left to
                // remove after the earlier whitespace strip. Empty pieces are kept, so
                // "fr,en-US,hi," yields four entries, the last one empty.
                str.split(",").map { it.trim() }
            } else {
                // The fallback takes only the label string of each SDK language entry, in SDK order.
                VslTemplate4Sdk.getConfig
                    .languageConfig.listLanguage.map { it.label }
            }
            // Both branches feed cachedLanguages, so after this line it holds exactly the list
            // this read returns.
            cachedLanguages.addAll(list)
            // Returns a copy of cachedLanguages. A list obtained from an earlier read keeps its
            // contents when languages is read again.
            return cachedLanguages.toList()
        }

    /**
     * native_exit_button_delay
     * Thời gian delay của button trong native exit
     */
    val getNativeExitButtonDelay: Long
        get() = getLongFlag(NativeExitButtonDelayKey)

    /**
     * 301.Onboarding_1
     * layout_native_ads_onb1
     */
    val nativeAdsOnb1Layout: LayoutType
        get() {
            // Reads layout_native_ads_onb1 straight from prefs in the same way as the language
            // layouts. Blank, failed or unmatched values give LAYOUT_1.
            val k = NativeAdsOnb1LayoutKey
            val raw = runCatching { prefs.getString(k.name, k.default.value) }
                .getOrNull()?.takeIf { it.isNotBlank() } ?: k.default.value

            return LayoutType.values().firstOrNull { it.value == raw } ?: k.default
        }

    /**
     * 302.Onboarding_2
     * layout_native_ads_onb2
     */
    val nativeAdsOnb2Layout: LayoutType
        get() {
            // The layout_native_ads_onb2 key has its own default object. Setting onboarding 1 to a
            // layout does not affect this getter.
            val k = NativeAdsOnb2LayoutKey
            val raw = runCatching { prefs.getString(k.name, k.default.value) }
                .getOrNull()?.takeIf { it.isNotBlank() } ?: k.default.value

            return LayoutType.values().firstOrNull { it.value == raw } ?: k.default
        }

    /**
     * Ob3 show button skip
     * ob3_show_button_skip
     */
    val isOb3ShowButtonSkip: Boolean
        get() = getBooleanFlag(Ob3ShowButtonSkipFlag)

    /**
     * Ob5 show button skip
     * ob5_show_button_skip
     */
    val isOb5ShowButtonSkip: Boolean
        get() = getBooleanFlag(Ob5ShowButtonSkipFlag)

    /**
     * 304.Onboarding_4
     * layout_native_ads_onb4
     */
    val nativeAdsOnb4Layout: LayoutType
        get() {
            // Reads layout_native_ads_onb4. The value must equal a LayoutType value character for
            // character, or LAYOUT_1 is returned.
            val k = NativeAdsOnb4LayoutKey
            val raw = runCatching { prefs.getString(k.name, k.default.value) }
                .getOrNull()?.takeIf { it.isNotBlank() } ?: k.default.value

            return LayoutType.values().firstOrNull { it.value == raw } ?: k.default
        }

    /**
     * Bật màn hình 301.Onboarding_1
     * enable_onb1_screen
     */
    val isEnableOnb1Screen: Boolean
        get() = getBooleanFlag(EnableOnb1ScreenFlag)

    /**
     * Bật màn hình 302.Onboarding_2
     * enable_onb2_screen
     */
    val isEnableOnb2Screen: Boolean
        get() = getBooleanFlag(EnableOnb2ScreenFlag)

    /**
     * Bật màn hình 303.Onboarding_3
     * enable_onb3_screen
     */
    val isEnableOnb3Screen: Boolean
        get() = getBooleanFlag(EnableOnb3ScreenFlag)

    /**
     * Bật màn hình 304.Onboarding_4
     * enable_onb4_screen
     */
    val isEnableOnb4Screen: Boolean
        get() = getBooleanFlag(EnableOnb4ScreenFlag)

    /**
     * Bật màn hình 305.Onboarding_5
     * enable_onb5_screen
     */
    val isEnableOnb5Screen: Boolean
        get() = getBooleanFlag(EnableOnb5ScreenFlag)

    /**
     * 301.Onboarding_1
     * 301.onb1.n.native
     */
    val isShow301Onb1NNative: Boolean
        get() = getBooleanFlag(Show301Onb1NNativeFlag) && isEnableAllAds

    /**
     * 302.Onboarding_2 Cũ
     * 302.onb2.n.native
     */
    val isShow302Onb2NNative: Boolean
        get() = getBooleanFlag(Show302Onb2NNativeFlag) && isEnableAllAds

    /**
     * 303.Onboarding_3 Cũ
     * show_303_onb3_n_native
     */
    val isShow303Onb3NNative: Boolean
        get() = getBooleanFlag(Show303Onb3NNativeFlag) && isEnableAllAds

    /**
     * 304.Onboarding_4 Cũ
     * 304.onb4.n.native
     */
    val isShow304Onb4NNative: Boolean
        get() = getBooleanFlag(Show304Onb4NNativeFlag) && isEnableAllAds

    /**
     * 301.Onboarding_1 Cao cấp 1
     * 301.onb1.n.native.high
     */
    val isShow301Onb1NNativeHigh: Boolean
        get() = getBooleanFlag(Show301Onb1NNativeHighFlag) && isEnableAllAds

    /**
     * 301.Onboarding_1 Cao cấp 2
     * 301.onb1.n.native.high1
     */
    val isShow301Onb1NNativeHigh1: Boolean
        get() = getBooleanFlag(Show301Onb1NNativeHigh1Flag) && isEnableAllAds

    /**
     * 301.Onboarding_1 Cao cấp 3
     * 301.onb1.n.native.high2
     */
    val isShow301Onb1NNativeHigh2: Boolean
        get() = getBooleanFlag(Show301Onb1NNativeHigh2Flag) && isEnableAllAds

    /**
     * 302.Onboarding_2 Cao cấp
     * 302.onb2.n.native.high
     */
    val isShow302Onb2NNativeHigh: Boolean
        get() = getBooleanFlag(Show302Onb2NNativeHighFlag) && isEnableAllAds

    /**
     * 303.Onboarding_3 Cao cấp
     * 303.onb3.n.native.high
     */
    val isShow303Onb3NNativeHigh: Boolean
        get() = getBooleanFlag(Show303Onb3NNativeHighFlag) && isEnableAllAds

    /**
     * 303.Onboarding_3 Cao cấp 1
     * 303.onb3.n.native.high1
     */
    val isShow303Onb3NNativeHigh1: Boolean
        get() = getBooleanFlag(Show303Onb3NNativeHigh1Flag) && isEnableAllAds

    /**
     * 303.Onboarding_3 Cao cấp 2
     * 303.onb3.n.native.high2
     */
    val isShow303Onb3NNativeHigh2: Boolean
        get() = getBooleanFlag(Show303Onb3NNativeHigh2Flag) && isEnableAllAds


    /**
     * 304.Onboarding_4 Cao cấp
     * 304.onb4.n.native.high
     */
    val isShow304Onb4NNativeHigh: Boolean
        get() = getBooleanFlag(Show304Onb4NNativeHighFlag) && isEnableAllAds


    /**
     * 201.LFO_1.1
     * pass_lfo_criteria
     */
    val isPassLfoCriteria: Boolean get() = getBooleanFlag(PassLfoCriteriaFlag)


    // region Màn mở đầu
    // region Splash Banner
    /**
     * 101.Spl_A.Banner
     * show_101_spl_a_banner
     */
    val isShow101SplABanner: Boolean get() = getBooleanFlag(Show101SplABannerFlag) && isEnableAllAds
    /**
     * 101.Spl_N.Banner
     * splash_banner_change
     */
    val isSplashBannerChange: Boolean get() = getBooleanFlag(SplashBannerChangeFlag)
    /**
     * 101.Spl_A.Banner Cao cấp
     * 101.spl.a.banner.high
     */
    val isShow101SplABannerHigh: Boolean get() = getBooleanFlag(Show101SplABannerHighFlag) && isEnableAllAds
    // endregion Splash Banner
    // region Admob
    /**
     * 102.Spl_A.Inter(Admob)
     * show_102_spl_a_inter
     */
    val isShow102SplAInter: Boolean get() = getBooleanFlag(Show102SplAInterFlag) && isEnableAllAds
    /**
     * 102.Spl_A.Inter Cao cấp
     * 102.spl.a.inter.high
     */
    val isShow102SplAInterHigh: Boolean get() = getBooleanFlag(Show102SplAInterHighFlag) && isEnableAllAds
    // endregion Admob
    // region Inter N
    /**
     * 109.Splash.Home
     * show_inter_splash_home
     */
    val isShowInterSplashHome: Boolean get() = getBooleanFlag(ShowInterSplashHomeFlag)
    /**
     * 102.Spl_N.Inter
     * show_102_spl_n_inter
     */
    val isShow102SplNInter: Boolean get() = getBooleanFlag(Show102SplNInterFlag) && isEnableAllAds
    /**
     * 206.Ob1.Inter
     * show_inter_splash_ob1
     */
    val isShowInterSplashOb1: Boolean get() = getBooleanFlag(ShowInterSplashOb1Flag)
    /**
     * 102.Spl_N.Inter Cao cấp
     * show_102_spl_n_inter_high
     */
    val isShow102SplNInterHigh: Boolean get() = getBooleanFlag(Show102SplNInterHighFlag) && isEnableAllAds
    /**
     * 102.Spl_N.Inter Cao cấp 1
     * show_102_spl_n_inter_high1
     */
    val isShow102SplNInterHigh1: Boolean get() = getBooleanFlag(Show102SplNInterHigh1Flag) && isEnableAllAds
    // endregion Inter N
    // endregion Màn mở đầu
    // region OB1
    /**
     * 201.LFO_1.1
     * enable_btn_lfo
     */
    val isEnableBtnLfo: Boolean get() = getBooleanFlag(EnableBtnLfoFlag)


    /**
     * 102.Spl_O.Inter 1
     * show_102_spl_o_inter
     */
    val isShow102SplOInter: Boolean get() = getBooleanFlag(Show102SplOInterFlag) && isEnableAllAds
    /**
     * 102.Spl_O.Inter Cao cấp
     * 102.spl.o.inter.high
     */
    val isShow102SplOInterHigh: Boolean get() = getBooleanFlag(Show102SplOInterHighFlag) && isEnableAllAds
    // endregion OB1
    // region Native Ads
    /**
     * 105.Spl_N.Native
     * show_105_spl_n_native
     */
    val isShow105SplNNative: Boolean get() = getBooleanFlag(Show105SplNNativeFlag) && isEnableAllAds
    // region O Native
    /**
     * 106.Spl_O.Native
     * show_106_spl_o_native
     */
    val isShow106SplONative: Boolean get() = getBooleanFlag(Show106SplONativeFlag) && isEnableAllAds
    /**
     * 106.Spl_O.Native Cao cấp
     * show_106_spl_o_native_high
     */
    val isShow106SplONativeHigh: Boolean get() = getBooleanFlag(Show106SplONativeHighFlag) && isEnableAllAds
    /**
     * 106.Spl_O.Native Cao cấp
     * show_106_spl_o_native_high1
     */
    val isShow106SplONativeHigh1: Boolean get() = getBooleanFlag(Show106SplONativeHigh1Flag) && isEnableAllAds
    /**
     * 105.Spl_N.Native Cao cấp
     * show_105_spl_n_native_high
     */
    val isShow105SplNNativeHigh: Boolean get() = getBooleanFlag(Show105SplNNativeHighFlag) && isEnableAllAds
    /**
     * layout_native_ads_splash
     */
    val nativeAdsSplashLayout: LayoutType
        get() {
            // Splash native layout, read from prefs under layout_native_ads_splash. Like the other
            // layout getters, it falls back to LAYOUT_1 on a read exception, a blank value or an
            // unknown name.
            val k = NativeAdsSplashLayoutKey
            val raw = runCatching { prefs.getString(k.name, k.default.value) }
                .getOrNull()?.takeIf { it.isNotBlank() } ?: k.default.value

            return LayoutType.values().firstOrNull { it.value == raw } ?: k.default
        }
    // endregion O Native
    // endregion Native Ads
    // region Inter Splash
    /**
     * 102.Spl_N.Inter Change to O
     * splash_inter_change
     */
    val isSplashInterChange: Boolean get() = getBooleanFlag(SplashInterChangeFlag)
    /**
     * 102.Spl_N.Inter Change to O Id
     * inter_native_change
     */
    val isInterNativeChange: Boolean get() = getBooleanFlag(InterNativeChangeFlag)
    /**
     * 102.Spl_O.Inter Cao cấp
     */
    val splashInterHighOId: String
        get() = getStringFlag(SplashInterHighOIdKey).ifEmpty {
            // An empty remote value falls back to splashConfig.interstitialAd[3]. The direct index throws if ids
            // holds fewer than 4 entries.
            VslTemplate4Sdk.getConfig.splashConfig.interstitialAd[3]
        }
    /**
     * 102.Spl_O.Inter
     */
    val splashInterOId: String
        get() = getStringFlag(SplashInterOIdKey).ifEmpty {
            // An empty remote value falls back to splashConfig.interstitialAd[4]. This getter throws if ids holds
            // fewer than 5 entries.
            VslTemplate4Sdk.getConfig.splashConfig.interstitialAd[4]
        }
    /**
     * 102.Spl_N.Inter Cao cấp
     */
    val splashInterHigh1NId: String
        get() = getStringFlag(SplashInterHigh1NIdKey).ifEmpty {
            // An empty remote value falls back to splashConfig.interstitialAd[1]. This getter throws if ids holds
            // fewer than 2 entries.
            VslTemplate4Sdk.getConfig.splashConfig.interstitialAd[1]
        }

    /**
     * 102.Spl_N.Inter Cao cấp
     */
    val splashInterHighNId: String
        get() = getStringFlag(SplashInterHighNIdKey).ifEmpty {
            // An empty remote value falls back to splashConfig.interstitialAd[0]. This getter throws if ids is
            // empty.
            VslTemplate4Sdk.getConfig.splashConfig.interstitialAd[0]
        }

    /**
     * 102.Spl_N.Inter
     */
    val splashInterNId: String
        get() = getStringFlag(SplashInterNIdKey).ifEmpty {
            // getOrNull keeps this getter from throwing. When the SDK interstitial list has fewer
            // than 3 entries and the remote value is empty, the result is an empty string, while
            // the other splash ID getters index the list directly.
            VslTemplate4Sdk.getConfig.splashConfig.interstitialAd.getOrNull(2)
                ?: ""
        }
    // endregion Inter Splash


    // -------------------------------------------------------------------------
    // Defaults
    // -------------------------------------------------------------------------
    override fun applyDefaults(remoteConfig: FirebaseRemoteConfig) {
        // Each flag object declared in this object is passed to setDefault exactly once across
        // these calls, grouped roughly by screen. A new definition needs its own call here to
        // reach remoteConfig's defaults.
        setDefault(remoteConfig, Show101SplABannerFlag)
        setDefault(remoteConfig, Show101SplABannerHighFlag)
        setDefault(remoteConfig, SplashBannerChangeFlag)

        // Splash native placements go in together with the splash layout key, so an enum
        // definition is registered alongside the Boolean ones.
        setDefault(remoteConfig, Show105SplNNativeFlag)
        setDefault(remoteConfig, Show105SplNNativeHighFlag)
        setDefault(remoteConfig, NativeAdsSplashLayoutKey)

        // Splash interstitial flags for the A, N and O variants, both standard and high.
        // list_language is registered at the end of this group with its empty default.
        setDefault(remoteConfig, Show102SplAInterFlag)
        setDefault(remoteConfig, Show102SplAInterHighFlag)
        setDefault(remoteConfig, Show102SplNInterHighFlag)
        setDefault(remoteConfig, Show102SplNInterHigh1Flag)
        setDefault(remoteConfig, Show102SplNInterFlag)
        setDefault(remoteConfig, Show102SplOInterHighFlag)
        setDefault(remoteConfig, Show102SplOInterFlag)
        setDefault(remoteConfig, ListLanguageKey)

        // First-open language screen 201 flags and its layout key. The getters for these flags are
        // also gated by enable_all_ads.
        setDefault(remoteConfig, Show201Lfo1NNativeFlag)
        setDefault(remoteConfig, Show201Lfo1NNativeHighFlag)
        setDefault(remoteConfig, Show201Lfo1NNativeHigh1Flag)
        setDefault(remoteConfig, Show201Lfo1NNativeHigh2Flag)
        setDefault(remoteConfig, LanguageNativeAds1LayoutKey)

        // Language screen 202. enable_language_dup is registered here but is read without the
        // enable_all_ads gate.
        setDefault(remoteConfig, EnableLanguageDupFlag)
        setDefault(remoteConfig, Show202Lfo2NNativeHighFlag)
        setDefault(remoteConfig, Show202Lfo2NNativeHigh1Flag)
        setDefault(remoteConfig, Show202Lfo2NNativeHigh2Flag)
        setDefault(remoteConfig, Show202Lfo2NNativeFlag)
        setDefault(remoteConfig, LanguageNativeAds2LayoutKey)

        // Onboarding 1 native flags, including both high variants, plus its layout key.
        setDefault(remoteConfig, Show301Onb1NNativeFlag)
        setDefault(remoteConfig, Show301Onb1NNativeHighFlag)
        setDefault(remoteConfig, Show301Onb1NNativeHigh1Flag)
        setDefault(remoteConfig, Show301Onb1NNativeHigh2Flag)
        setDefault(remoteConfig, NativeAdsOnb1LayoutKey)

        // Onboarding 2 has only a standard and a single high flag, together with its own layout
        // key.
        setDefault(remoteConfig, Show302Onb2NNativeFlag)
        setDefault(remoteConfig, Show302Onb2NNativeHighFlag)
        setDefault(remoteConfig, NativeAdsOnb2LayoutKey)

        // Onboarding 3 and 4 native flags share this block. Onboarding 4's layout key is
        // registered here, while onboarding 3 has no layout key.
        setDefault(remoteConfig, Show303Onb3NNativeHighFlag)
        setDefault(remoteConfig, Show303Onb3NNativeHigh1Flag)
        setDefault(remoteConfig, Show303Onb3NNativeHigh2Flag)
        setDefault(remoteConfig, Show303Onb3NNativeFlag)
        setDefault(remoteConfig, Show304Onb4NNativeFlag)
        setDefault(remoteConfig, Show304Onb4NNativeHighFlag)
        setDefault(remoteConfig, NativeAdsOnb4LayoutKey)

        // Screen enable flags for onboarding 1 to 4. The fifth screen's flag is registered further
        // down.
        setDefault(remoteConfig, EnableOnb1ScreenFlag)
        setDefault(remoteConfig, EnableOnb2ScreenFlag)
        setDefault(remoteConfig, EnableOnb3ScreenFlag)
        setDefault(remoteConfig, EnableOnb4ScreenFlag)
        // pass_lfo_criteria is the only Boolean definition whose default, handed over here, is
        // false.
        setDefault(remoteConfig, PassLfoCriteriaFlag)

        // Change flags and the five splash ID keys. The ID keys register empty defaults, which is
        // what sends their getters to the SDK interstitial list when no remote value arrives.
        setDefault(remoteConfig, SplashInterChangeFlag)
        setDefault(remoteConfig, SplashInterNIdKey)
        setDefault(remoteConfig, SplashInterHighNIdKey)
        setDefault(remoteConfig, SplashInterHigh1NIdKey)
        setDefault(remoteConfig, SplashInterOIdKey)
        setDefault(remoteConfig, SplashInterHighOIdKey)
        setDefault(remoteConfig, InterNativeChangeFlag)

        // Splash O native flags, including the second high variant.
        setDefault(remoteConfig, Show106SplONativeHighFlag)
        setDefault(remoteConfig, Show106SplONativeHigh1Flag)
        setDefault(remoteConfig, Show106SplONativeFlag)

        // native_exit_button_delay is the only Long definition, with a default of 3.
        setDefault(remoteConfig, NativeExitButtonDelayKey)

        // Home and onboarding 1 interstitial flags. Their getters are not gated by enable_all_ads.
        setDefault(remoteConfig, ShowInterSplashHomeFlag)
        setDefault(remoteConfig, ShowInterSplashOb1Flag)

        // The master ads switch defaults to true. Until a remote false arrives, each gated getter
        // simply follows its own flag.
        setDefault(remoteConfig, EnableAllAdsFlag)
        setDefault(remoteConfig, EnableOnb5ScreenFlag)
        setDefault(remoteConfig, ShowLfo2NativeOnboardFlag)
        setDefault(remoteConfig, EnableBtnLfoFlag)
        setDefault(remoteConfig, ButtonLfoLayoutKey)
        setDefault(remoteConfig, Show305Onb5NNativeFlag)
        setDefault(remoteConfig, Show305Onb5NNativeHighFlag)
        setDefault(remoteConfig, Ob3ShowButtonSkipFlag)
        setDefault(remoteConfig, Ob5ShowButtonSkipFlag)
    }

    // -------------------------------------------------------------------------
    // Flags
    // -------------------------------------------------------------------------

    private object Show101SplABannerFlag : FlagDefinition.BooleanFlagDef("show_101_spl_a_banner", true)
    /**
     * Keys here use underscores, while several getter KDocs above quote dotted names. The getters
     * read the underscore string given in these definitions, not the dotted text.
     */
    private object SplashBannerChangeFlag : FlagDefinition.BooleanFlagDef("splash_banner_change", true)
    private object Show101SplABannerHighFlag : FlagDefinition.BooleanFlagDef("show_101_spl_a_banner_high", true)
    private object Show102SplAInterFlag : FlagDefinition.BooleanFlagDef("show_102_spl_a_inter", true)
    private object Show102SplAInterHighFlag : FlagDefinition.BooleanFlagDef("show_102_spl_a_inter_high", true)
    private object Show102SplNInterFlag : FlagDefinition.BooleanFlagDef("show_102_spl_n_inter", true)
    private object Show102SplNInterHighFlag : FlagDefinition.BooleanFlagDef("show_102_spl_n_inter_high", true)
    private object Show102SplNInterHigh1Flag : FlagDefinition.BooleanFlagDef("show_102_spl_n_inter_high1", true)
    private object Show102SplOInterFlag : FlagDefinition.BooleanFlagDef("show_102_spl_o_inter", true)
    private object Show102SplOInterHighFlag : FlagDefinition.BooleanFlagDef("show_102_spl_o_inter_high", true)
    /**
     * With this empty default, and no remote value, languages always takes the SDK label branch,
     * because an empty string fails the "fr,en-US,hi" check.
     */
    private object ListLanguageKey : FlagDefinition.StringFlagDef("list_language", "")
    private object Show201Lfo1NNativeFlag : FlagDefinition.BooleanFlagDef("show_201_lfo1_n_native", true)
    private object Show201Lfo1NNativeHighFlag : FlagDefinition.BooleanFlagDef("show_201_lfo1_n_native_high", true)
    private object Show201Lfo1NNativeHigh1Flag : FlagDefinition.BooleanFlagDef("show_201_lfo1_n_native_high1", true)
    private object Show201Lfo1NNativeHigh2Flag : FlagDefinition.BooleanFlagDef("show_201_lfo1_n_native_high2", true)
    private object EnableLanguageDupFlag : FlagDefinition.BooleanFlagDef("enable_language_dup", true)
    private object Show202Lfo2NNativeHighFlag : FlagDefinition.BooleanFlagDef("show_202_lfo2_n_native_high", true)
    private object Show202Lfo2NNativeHigh1Flag : FlagDefinition.BooleanFlagDef("show_202_lfo2_n_native_high1", true)
    private object Show202Lfo2NNativeHigh2Flag : FlagDefinition.BooleanFlagDef("show_202_lfo2_n_native_high2", true)
    private object Show202Lfo2NNativeFlag : FlagDefinition.BooleanFlagDef("show_202_lfo2_n_native", true)
    private object ShowLfo2NativeOnboardFlag : FlagDefinition.BooleanFlagDef("show_lfo2_native_onboard", true)
    /**
     * Only Boolean definition here defaulting to false. isPassLfoCriteria also does not AND with
     * isEnableAllAds.
     */
    private object PassLfoCriteriaFlag : FlagDefinition.BooleanFlagDef("pass_lfo_criteria", false)
    private object Show301Onb1NNativeFlag : FlagDefinition.BooleanFlagDef("show_301_onb1_n_native", true)
    private object Show301Onb1NNativeHighFlag : FlagDefinition.BooleanFlagDef("show_301_onb1_n_native_high", true)
    private object Show301Onb1NNativeHigh1Flag : FlagDefinition.BooleanFlagDef("show_301_onb1_n_native_high1", true)
    private object Show301Onb1NNativeHigh2Flag : FlagDefinition.BooleanFlagDef("show_301_onb1_n_native_high2", true)
    private object Show304Onb4NNativeHighFlag : FlagDefinition.BooleanFlagDef("show_304_onb4_n_native_high", true)
    private object Show302Onb2NNativeFlag : FlagDefinition.BooleanFlagDef("show_302_onb2_n_native", true)
    private object Show302Onb2NNativeHighFlag : FlagDefinition.BooleanFlagDef("show_302_onb2_n_native_high", true)
    private object Show303Onb3NNativeFlag : FlagDefinition.BooleanFlagDef("show_303_onb3_n_native", true)
    private object Show303Onb3NNativeHighFlag : FlagDefinition.BooleanFlagDef("show_303_onb3_n_native_high", true)
    private object Show303Onb3NNativeHigh1Flag : FlagDefinition.BooleanFlagDef("show_303_onb3_n_native_high1", true)
    private object Show303Onb3NNativeHigh2Flag : FlagDefinition.BooleanFlagDef("show_303_onb3_n_native_high2", true)
    private object Show304Onb4NNativeFlag : FlagDefinition.BooleanFlagDef("show_304_onb4_n_native", true)
    private object Show305Onb5NNativeFlag : FlagDefinition.BooleanFlagDef("show_305_onb5_n_native", true)
    private object Show305Onb5NNativeHighFlag : FlagDefinition.BooleanFlagDef("show_305_onb5_n_native_high", true)
    private object EnableOnb1ScreenFlag : FlagDefinition.BooleanFlagDef("enable_onb1_screen", true)
    private object EnableOnb2ScreenFlag : FlagDefinition.BooleanFlagDef("enable_onb2_screen", true)
    private object EnableOnb3ScreenFlag : FlagDefinition.BooleanFlagDef("enable_onb3_screen", true)
    private object EnableOnb4ScreenFlag : FlagDefinition.BooleanFlagDef("enable_onb4_screen", true)
    private object EnableOnb5ScreenFlag : FlagDefinition.BooleanFlagDef("enable_onb5_screen", true)
    /**
     * Read by isEnableAllAds. When off, each ad getter that ANDs with it returns false whatever
     * its own flag holds. Screen enables, skip buttons, change flags, enable_btn_lfo,
     * pass_lfo_criteria, enable_language_dup and the home and onboarding 1 interstitial flags
     * ignore it.
     */
    private object EnableAllAdsFlag : FlagDefinition.BooleanFlagDef("enable_all_ads", true)
    private object EnableBtnLfoFlag : FlagDefinition.BooleanFlagDef("enable_btn_lfo", true)
    private object Ob3ShowButtonSkipFlag : FlagDefinition.BooleanFlagDef("ob3_show_button_skip", true)
    private object Ob5ShowButtonSkipFlag : FlagDefinition.BooleanFlagDef("ob5_show_button_skip", true)
    private object Show105SplNNativeFlag : FlagDefinition.BooleanFlagDef("show_105_spl_n_native", true)
    private object Show105SplNNativeHighFlag : FlagDefinition.BooleanFlagDef("show_105_spl_n_native_high", true)
    private object ShowInterSplashHomeFlag : FlagDefinition.BooleanFlagDef("show_inter_splash_home", true)
    private object ShowInterSplashOb1Flag : FlagDefinition.BooleanFlagDef("show_inter_splash_ob1", true)
    private object Show106SplONativeFlag : FlagDefinition.BooleanFlagDef("show_106_spl_o_native", true)
    private object Show106SplONativeHighFlag : FlagDefinition.BooleanFlagDef("show_106_spl_o_native_high", true)
    private object Show106SplONativeHigh1Flag : FlagDefinition.BooleanFlagDef("show_106_spl_o_native_high1", true)

    // -------------------------------------------------------------------------
    // EnumFlags (Layout)
    // -------------------------------------------------------------------------
    private object LanguageNativeAds1LayoutKey : FlagDefinition.EnumFlagDef("layout_native_ads_language_1", LayoutType.LAYOUT_1)
    /**
     * Every layout key defaults to LAYOUT_1. That is also what the layout getters return for
     * blank, failed or unrecognised stored values.
     */
    private object LanguageNativeAds2LayoutKey : FlagDefinition.EnumFlagDef("layout_native_ads_language_2", LayoutType.LAYOUT_1)
    /**
     * layout_button_lfo is registered in applyDefaults with the same LAYOUT_1 default as the other
     * layout keys.
     */
    private object ButtonLfoLayoutKey : FlagDefinition.EnumFlagDef("layout_button_lfo", LayoutType.LAYOUT_1)
    private object NativeAdsOnb1LayoutKey : FlagDefinition.EnumFlagDef("layout_native_ads_onb1", LayoutType.LAYOUT_1)
    private object NativeAdsOnb2LayoutKey : FlagDefinition.EnumFlagDef("layout_native_ads_onb2", LayoutType.LAYOUT_1)
    private object NativeAdsOnb4LayoutKey : FlagDefinition.EnumFlagDef("layout_native_ads_onb4", LayoutType.LAYOUT_1)
    private object NativeAdsSplashLayoutKey : FlagDefinition.EnumFlagDef("layout_native_ads_splash", LayoutType.LAYOUT_1)


    // -------------------------------------------------------------------------
    // IDs (String flags)
    // -------------------------------------------------------------------------
    private object SplashInterChangeFlag : FlagDefinition.BooleanFlagDef("splash_inter_change", true)
    /**
     * Both change flags default to true and are read without the enable_all_ads gate.
     */
    private object InterNativeChangeFlag : FlagDefinition.BooleanFlagDef("inter_native_change", true)

    /**
     * Empty defaults make each ID getter fall back to splashConfig.interstitialAd. The index mapping is: high N →
     * 0, high1 N → 1, N → 2, high O → 3, O → 4.
     */
    private object SplashInterHighOIdKey : FlagDefinition.StringFlagDef("splash_inter_high_o_id", "")
    /**
     * ifEmpty tests only for zero length. A remote value of spaces is therefore returned as the ID
     * unchanged, rather than falling back to the SDK list.
     */
    private object SplashInterOIdKey : FlagDefinition.StringFlagDef("splash_inter_o_id", "")
    private object SplashInterHigh1NIdKey : FlagDefinition.StringFlagDef("splash_inter_high1_n_id", "")
    private object SplashInterHighNIdKey : FlagDefinition.StringFlagDef("splash_inter_high_n_id", "")

    /**
     * Together with getOrNull in splashInterNId, this empty default means that getter can return
     * an empty string when the SDK list is short.
     */
    private object SplashInterNIdKey : FlagDefinition.StringFlagDef("splash_inter_n_id", "")
    /**
     * Long default of 3, read by getNativeExitButtonDelay. No unit is attached to the value in
     * this object.
     */
    private object NativeExitButtonDelayKey : FlagDefinition.LongFlagDef("native_exit_button_delay", 3)
}
