/*
 * Wraps one Gson instance so it can be passed around as a single object.
 */
package app.util

import com.google.gson.Gson

class GsonHolder {
    val gson: Gson

    constructor(gson: Gson) { this.gson = gson }
}
