/*
 * Lists the onboarding pages. Each page is either a content page with layout segments or a
 * full-screen ad page, and both kinds carry a native ad setting. Each page writes its own fields
 * first and then hands the parcel to NativeAdConfig, and its CREATOR reads the fields back in that
 * same order.
 */
package app.config5

import android.os.Parcel
import android.os.Parcelable

data class OnboardingConfig(
    val layoutId: Int,
    val listOnboarding: List<OnboardingItem>,
) {
    /**
     * The parcel records no subtype tag, so a page must be read back with the CREATOR of the same
     * class that wrote it.
     */
    sealed interface OnboardingItem : Parcelable {
        val nativeAd: NativeAdConfig

        /**
         * Gives both page types the nativeAd value under a shorter name.
         */
        val ad get() = nativeAd

        data class OnboardingContent(
            val layoutId: Int,
            val layoutSegments: List<Int>,
            override val nativeAd: NativeAdConfig,
        ) : OnboardingItem {
            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                dest.writeInt(layoutId)
                // The segment count goes first so the reader knows how many ints to take; for
                // example, segments [3, 5] are written as 2, 3, 5.
                dest.writeInt(layoutSegments.size)
                layoutSegments.forEach { dest.writeInt(it) }
                // Because this is written last, the reader must consume every segment before
                // passing the parcel to NativeAdConfig's CREATOR.
                nativeAd.writeToParcel(dest, flags)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<OnboardingContent> =
                    object : Parcelable.Creator<OnboardingContent> {
                        override fun createFromParcel(parcel: Parcel): OnboardingContent {
                            val layoutId = parcel.readInt()
                            val size = parcel.readInt()
                            val segments = List(size) { parcel.readInt() }
                            val ad = NativeAdConfig.CREATOR.createFromParcel(parcel)
                            return OnboardingContent(layoutId, segments, ad)
                        }

                        override fun newArray(size: Int): Array<OnboardingContent?> = arrayOfNulls(size)
                    }
            }
        }

        data class OnboardingAdFullScreen(
            val layoutId: Int,
            override val nativeAd: NativeAdConfig,
        ) : OnboardingItem {
            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                dest.writeInt(layoutId)
                // This is the same byte layout as a content page without the segment count and
                // list.
                nativeAd.writeToParcel(dest, flags)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<OnboardingAdFullScreen> =
                    object : Parcelable.Creator<OnboardingAdFullScreen> {
                        override fun createFromParcel(parcel: Parcel): OnboardingAdFullScreen {
                            val layoutId = parcel.readInt()
                            val ad = NativeAdConfig.CREATOR.createFromParcel(parcel)
                            return OnboardingAdFullScreen(
                                layoutId,
                                ad,
                            )
                        }

                        override fun newArray(size: Int): Array<OnboardingAdFullScreen?> = arrayOfNulls(size)
                    }
            }
        }
    }
}
