package app.config

/**
 * The AI service the features call, as the host app gives it.
 */
interface ServiceConfig
