/*
 * An immutable hash map built on a trie of TrieNode. Each change returns a new map that shares
 * untouched nodes. Lookups accept Any? to meet the map contract, but only Key and Value arguments
 * reach the typed trie search, and other types answer as missing. Builder collects edits on a
 * mutable copy, and build turns them back into a PersistentHashMap.
 */
package persistent

import hashmap.AbstractPersistentHashMap
import hashmap.AbstractPersistentHashMapBuilder
import hashmap.TrieNode
import mutability.Ownership
import runtime.Key
import runtime.PersistentMap
import runtime.Value
import runtime.readValue

internal class PersistentHashMap(
    node: TrieNode,
    size: Int,
) : AbstractPersistentHashMap(node, size), PersistentMap {
    override fun builder(): Builder {
        return Builder(this)
    }

    override fun put(key: Key, value: Value): PersistentMap {
        // A null result from the trie means nothing changed, so the same instance is returned
        // instead of a copy.
        val newNode = node.put(key.hashCode(), key, value, 0) ?: return this
        // sizeDelta is 1 for a new key and 0 when an existing key's value is replaced.
        return PersistentHashMap(newNode.node, size + newNode.sizeDelta)
    }

    public fun containsKeyTyped(key: Key): Boolean = super.containsKey(key)
    public fun containsValueTyped(value: Value): Boolean = super.containsValue(value)
    public fun getTyped(key: Key): Value? = super.get(key)
    public fun getOrDefaultTyped(key: Key, defaultValue: Value): Value? = super.getOrDefault(key, defaultValue)

    /**
     * Delegates to the shared readValue helper with this map as the source.
     */
    override fun valueFor(key: Key): Any? = readValue(this, key)

    /**
     * A key of another type cannot be stored, so it answers false without searching the trie.
     */
    override fun containsKey(key: Any?): Boolean =
        if (key !is Key) {
            false
        } else {
            containsKeyTyped(key)
        }

    override fun containsValue(value: Any?): Boolean =
        if (value !is Value) {
            false
        } else {
            containsValueTyped(value)
        }

    override fun get(key: Any?): Any? =
        if (key !is Key) {
            null
        } else {
            getTyped(key)
        }

    /**
     * When the default is not a Value, the typed overload cannot take it. A typed lookup falls
     * back to the default with the elvis operator, which also applies when the stored value is
     * null.
     */
    override fun getOrDefault(key: Any?, defaultValue: Any?): Any? =
        if (key !is Key) {
            defaultValue
        } else if (defaultValue !is Value) {
            getTyped(key) ?: defaultValue
        } else {
            getOrDefaultTyped(key, defaultValue)
        }

    class Builder(
        private var map: PersistentHashMap,
    ) : AbstractPersistentHashMapBuilder(map), PersistentMap.Builder {
        public fun containsKeyTyped(key: Key): Boolean = super.containsKey(key)
        public fun containsValueTyped(value: Value): Boolean = super.containsValue(value)
        public fun getTyped(key: Key): Value? = super.get(key)
        public fun getOrDefaultTyped(key: Key, defaultValue: Value): Value? = super.getOrDefault(key, defaultValue)

        public fun removeTyped(key: Key): Value? = super.remove(key)

        override fun containsKey(key: Any?): Boolean =
            if (key !is Key) {
                false
            } else {
                containsKeyTyped(key)
            }

        override fun containsValue(value: Any?): Boolean =
            if (value !is Value) {
                false
            } else {
                containsValueTyped(value)
            }

        override fun get(key: Any?): Any? =
            if (key !is Key) {
                null
            } else {
                getTyped(key)
            }

        /**
         * Same fallback rules as the map's getOrDefault, applied to the builder's current
         * contents.
         */
        override fun getOrDefault(key: Any?, defaultValue: Any?): Any? =
            if (key !is Key) {
                defaultValue
            } else if (defaultValue !is Value) {
                getTyped(key) ?: defaultValue
            } else {
                getOrDefaultTyped(key, defaultValue)
            }

        /**
         * Keys of another type cannot be present, so removal returns null and leaves the contents
         * unchanged.
         */
        override fun remove(key: Any?): Any? =
            if (key !is Key) {
                null
            } else {
                removeTyped(key)
            }

        override fun build(): PersistentHashMap {
            val newMap =
                if (node == map.node) {
                    map
                } else {
                    // A new ownership token means nodes edited so far, now shared with the
                    // returned map, are copied on later builder edits rather than changed in
                    // place.
                    ownership = Ownership()
                    PersistentHashMap(node, size)
                }
            // Remembering the built map lets a repeated build with no edits in between return that
            // same instance.
            map = newMap
            return newMap
        }
    }

    companion object {
        /**
         * One shared empty instance, so every emptyOf call returns the same object.
         */
        private val EMPTY = PersistentHashMap(TrieNode.empty(), 0)

        fun emptyOf(): PersistentHashMap = EMPTY
    }
}
