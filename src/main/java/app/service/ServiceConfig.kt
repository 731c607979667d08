package app.service

// Configuration data class
data class ServiceConfig(
    val isDebug: Boolean,
    val appName: String
)
