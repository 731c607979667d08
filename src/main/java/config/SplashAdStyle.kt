package config

/**
 * When the splash loads its full-screen ad: while Remote Config is fetched (SAME_TIME), or after it (ALTERNATE).
 */
enum class SplashAdStyle { SAME_TIME, ALTERNATE }
