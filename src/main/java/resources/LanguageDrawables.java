/*
 * Maps flag drawables onto two name sets, one by locale code and one by country, each field
 * independent of the other.
 */
package resources;

import com.elrino.artimindchatbox.R;

/**
 * Flags of the languages offered. Read from the app's R.
 */
public final class LanguageDrawables {
    /**
     * Never instantiated; all members are static.
     */
    private LanguageDrawables() {
    }

    /**
     * Locale-code names mirror the drawable suffix, as flagAfZa reads fo_flag_af_za.
     */
    public static final int flagAfZa = R.drawable.fo_flag_af_za;
    public static final int flagBn = R.drawable.fo_flag_bn;
    public static final int flagDe = R.drawable.fo_flag_de;
    public static final int flagEnCa = R.drawable.fo_flag_en_ca;
    public static final int flagEnGb = R.drawable.fo_flag_en_gb;
    public static final int flagEnPh = R.drawable.fo_flag_en_ph;
    public static final int flagEnUs = R.drawable.fo_flag_en_us;
    public static final int flagEs = R.drawable.fo_flag_es;
    public static final int flagFr = R.drawable.fo_flag_fr;
    public static final int flagHi = R.drawable.fo_flag_hi;
    public static final int flagIn = R.drawable.fo_flag_in;
    public static final int flagKo = R.drawable.fo_flag_ko;
    public static final int flagNl = R.drawable.fo_flag_nl;
    public static final int flagPtBr = R.drawable.fo_flag_pt_br;
    public static final int flagPtPt = R.drawable.fo_flag_pt_pt;
    public static final int flagRu = R.drawable.fo_flag_ru;
    public static final int flagZh = R.drawable.fo_flag_zh;
    // the same flags under the names the settings' language list reads
    public static final int flagFrance = R.drawable.fo_flag_fr;
    /**
     * Each of the seventeen code-named flags has exactly one country name in this set, so every
     * flag drawable is reachable both ways.
     */
    public static final int flagUs = R.drawable.fo_flag_en_us;
    /**
     * India reads the Hindi flag fo_flag_hi, while fo_flag_in belongs to Indonesia below, so the
     * in suffix is not India.
     */
    public static final int flagIndia = R.drawable.fo_flag_hi;
    public static final int flagSpain = R.drawable.fo_flag_es;
    public static final int flagChina = R.drawable.fo_flag_zh;
    /**
     * Portugal and Brazil read separate drawables, fo_flag_pt_pt and fo_flag_pt_br.
     */
    public static final int flagPortugal = R.drawable.fo_flag_pt_pt;
    public static final int flagRussia = R.drawable.fo_flag_ru;
    public static final int flagIndonesia = R.drawable.fo_flag_in;
    public static final int flagPhilippines = R.drawable.fo_flag_en_ph;
    public static final int flagBangladesh = R.drawable.fo_flag_bn;
    public static final int flagBrazil = R.drawable.fo_flag_pt_br;
    public static final int flagSouthAfrica = R.drawable.fo_flag_af_za;
    public static final int flagGermany = R.drawable.fo_flag_de;
    /**
     * Canada, the UK, the US and the Philippines each read their own English-locale flag.
     */
    public static final int flagCanada = R.drawable.fo_flag_en_ca;
    public static final int flagUk = R.drawable.fo_flag_en_gb;
    public static final int flagKorea = R.drawable.fo_flag_ko;
    public static final int flagNetherlands = R.drawable.fo_flag_nl;
}
