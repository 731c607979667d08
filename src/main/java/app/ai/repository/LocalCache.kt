package app.ai.repository

/**
 * Local cache slot of AiServiceContainer; the container builds it, nothing reads it yet.
 */
class LocalCache
