/*
 * Supplies a BaseApplication subclass that is tied to ArtimindChatBoxApplication.instance,
 * overrides its credential properties and fills in the config and repository builders handed to
 * it.
 */
package app.strings

import app.base5.BaseApplication
import app.builder.ConfigBuilder
import app.builder.RepositoryBuilder
import app.builder.TagBuilder
import com.elrino.artimindchatbox.ArtimindChatBoxApplication

/**
 * Default configuration with empty credentials and placeholder builder values.
 */
class DefaultStringsConfig: BaseApplication(ArtimindChatBoxApplication.instance) {
    override val key: String
        get() = ""
    override val secret: String
        get() = ""
    override val baseUrl: String
        get() = ""
    override val domain: String
        get() = ""

    /**
     * Uses apply, so the given builder is changed in place and that same instance is returned for
     * further chaining.
     */
    override fun configureBuilder(builder: ConfigBuilder): ConfigBuilder {
        return builder.apply {
            setHeader("TODO", "TODO")
            setQuery("TODO", "TODO")
            setCookie("TODO", "TODO")
            setField("TODO", "TODO")
        }
    }

    override fun configureRepository(builder: RepositoryBuilder): RepositoryBuilder {
        return builder.apply {
            configure {
                configureStrings()
            }
        }
    }

    /**
     * Sets both the tag text and the tag to StringKeys.DEFAULT and runs as the configure block of
     * the repository builder.
     */
    private fun TagBuilder.configureStrings() {
        setTagText(StringKeys.DEFAULT)
        setTag(StringKeys.DEFAULT)
    }
}
