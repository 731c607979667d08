package app.options

/**
 * Option settings of the host app, resolvable on their own from Koin.
 */
interface OptionsConfig
