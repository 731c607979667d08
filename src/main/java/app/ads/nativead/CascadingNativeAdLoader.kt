/*
 * Loads a native ad by trying the high-floor unit first and, only when that returns FailToLoad,
 * the all-price unit. Any other first result is returned unchanged. Both requests use slot as the
 * layout id.
 */
package app.ads.nativead

import android.content.Context
import app.ads.model.AdIdentifier
import com.ads.control.helper.adnative.params.NativeResult

class CascadingNativeAdLoader(
	private val adUnitIdHighFloor: AdIdentifier,
	private val adUnitIdAllPrice: AdIdentifier,
	private val slot: Int
): app.ads.nativead.NativeAdLoader() {
	constructor(adUnitIdHighFloor: String, adUnitIdAllPrice: String,  slot: Int) : this(
		adUnitIdHighFloor = AdIdentifier.fromAdUnitId(adUnitIdHighFloor),
		adUnitIdAllPrice = AdIdentifier.fromAdUnitId(adUnitIdAllPrice),
		slot = slot
	)

	override suspend fun load(context: Context): NativeResult {
		// Only this first request asks for refresh; the fallback request keeps the default of
		// false.
		val result = loadNativeAd(
			context = context,
			adUnitId = adUnitIdHighFloor,
			layoutId = slot,
			refresh = true
		)
		// Falls back to the all-price unit when the high-floor unit fails to load.
		return  when(result) {
			is NativeResult.FailToLoad -> loadNativeAd(
				context = context,
				adUnitId = adUnitIdAllPrice,
				layoutId = slot
			)
			else -> result
		}
	}

}
