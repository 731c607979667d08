package config

/** A set of ids that something keeps, e.g. the styles already generated with. */
interface IdSetSource {
    val knownIds: Set<String>
}
