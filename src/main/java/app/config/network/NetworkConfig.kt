package app.config.network

/**
 * The host's network settings for the restore module; DiContainer keeps them, nothing in the module reads them yet.
 */
interface NetworkConfig
