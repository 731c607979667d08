/*
 * Holds one Gson instance, supplied through the constructor, as a single value.
 */
package app.json

import com.google.gson.Gson

class GsonHolder(
    val gson: Gson,
)
