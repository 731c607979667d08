package subfeature

/**
 * Settings the host app gives single features.
 */
interface SubFeatureConfig
