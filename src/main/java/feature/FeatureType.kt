package feature

/** What the hair and outfit editor changes. */
enum class FeatureType { HAIR, OUTFIT }
