package config.aggregate

import app.config.ServiceConfig

/**
 * The AI service this app's features call.
 */
class DefaultServiceConfig : ServiceConfig
