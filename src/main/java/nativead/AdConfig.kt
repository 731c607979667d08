package nativead

/**
 * Where the ad SDK places native ads in a list: the ad unit, the ad's layout and its loading layout, and one ad
 * after every [interval] rows.
 */
class AdConfig(val adUnitId: String, val layoutId: Int, val loadingLayoutId: Int) {
    var interval: Int = 0
}
