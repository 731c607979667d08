package app.extra

/**
 * Extra settings of the host app, resolvable on their own from Koin.
 */
interface ExtraConfig
