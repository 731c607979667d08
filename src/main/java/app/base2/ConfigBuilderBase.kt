package app.base2

/** Base of the beautify UI config builder. */
abstract class ConfigBuilderBase
