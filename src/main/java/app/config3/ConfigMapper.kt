package app.config3

/**
 * Maps the AI-art module's stored config to what its screen shows.
 */
class ConfigMapper
