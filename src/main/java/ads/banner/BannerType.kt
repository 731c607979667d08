package ads.banner

/**
 * How a banner is placed.
 */
enum class BannerType {
    STANDARD;

    companion object {
        fun default() = STANDARD
    }
}
