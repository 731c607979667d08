/*
 * Turns a BundleSource into a JSONObject by looking up a writer for each value's runtime class in
 * a map that the init block fills once. toJson walks the keys, skips null values and hands each
 * remaining value to its matching ValueWriter, which puts it into the shared JSONObject. A class
 * with no entry in the map stops the whole conversion with IllegalArgumentException.
 */
package app.bundle

import bundles.BundleSource
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object BundleJsonConverter {

    private val converters: HashMap<Class<*>, ValueWriter>

    @JvmStatic
    @Throws(JSONException::class)
    fun toJson(bundle: BundleSource?): JSONObject? {
        // A null bundle gives null, not an empty JSONObject.
        if (bundle == null) {
            return null
        }

        val json = JSONObject()
        for (key in bundle.keys()) {
            val value = bundle.get(key) ?: continue
            // The lookup uses the exact class, so a String[] matches, but an Object[] holding only
            // strings finds no writer and throws.
            val handler = converters[value.javaClass]
                ?: throw IllegalArgumentException("Unsupported type: ${value.javaClass}")
            handler.write(json, key, value)
        }
        return json
    }

    private interface ValueWriter {
        @Throws(JSONException::class)
        fun write(json: JSONObject, key: String, value: Any?)
    }

    init {
        converters = hashMapOf(
            String::class.java to object : ValueWriter {
                @Throws(JSONException::class)
                override fun write(json: JSONObject, key: String, value: Any?) {
                    json.put(key, value)
                }
            },
            Array<String>::class.java to object : ValueWriter {
                @Throws(JSONException::class)
                override fun write(json: JSONObject, key: String, value: Any?) {
                    val array = JSONArray()
                    // Null elements are kept and put into the JSONArray as they are.
                    for (item in value as Array<String?>) {
                        array.put(item)
                    }
                    json.put(key, array)
                }
            },
            JSONArray::class.java to object : ValueWriter {
                override fun write(json: JSONObject, key: String, value: Any?) {
                    // JSONArray is registered only so that it fails with this specific message
                    // instead of the generic unsupported-type error.
                    throw IllegalArgumentException("JSONArray's are not supported in bundles.")
                }
            }
        )
    }
}
