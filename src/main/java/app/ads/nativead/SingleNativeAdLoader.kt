/*
 * Loads a native ad from one ad unit with no fallback and refresh off, logging the unit id
 * alongside the result before returning it.
 */
package app.ads.nativead

import android.content.Context
import app.ads.model.AdIdentifier
import com.ads.control.helper.adnative.params.NativeResult

class SingleNativeAdLoader(
	private val adUnitId: AdIdentifier,
	private val slot: Int,
	): app.ads.nativead.NativeAdLoader() {
		constructor(adUnitId: String,  slot: Int) : this(AdIdentifier.fromAdUnitId(adUnitId), slot)

		override suspend fun load(context: Context): NativeResult {
			return loadNativeAd(context, adUnitId, slot).also {
				log("load native ad single with result: $adUnitId $it")
			}
		}

	}
