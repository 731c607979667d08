/*
 * Enumerates five banner sizes; the companion's adaptive() factory simply returns ADAPTIVE.
 */
package com.ads.control.helper.banner.params

enum class BannerSize {
    ADAPTIVE,
    LARGE_BANNER,
    MEDIUM_RECTANGLE,
    FULL_BANNER,
    LEADERBOARD;

    companion object {
        fun adaptive(): BannerSize {
            return ADAPTIVE
        }
    }
}
