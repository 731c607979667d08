package app.remoteconfigbase

/**
 * One remote flag: the Remote Config key it is read under and the value it has until a fetch sets another.
 */
sealed class FlagDefinition<T>(val name: String, val default: T) {
    open class BooleanFlagDef(name: String, default: Boolean) : FlagDefinition<Boolean>(name, default)
    open class StringFlagDef(name: String, default: String) : FlagDefinition<String>(name, default)
    open class LongFlagDef(name: String, default: Long) : FlagDefinition<Long>(name, default)
    open class EnumFlagDef(name: String, default: LayoutType) : FlagDefinition<LayoutType>(name, default)
}
