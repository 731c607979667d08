/*
 * Holds a single Gson instance passed in at construction.
 */
package gson

import com.google.gson.Gson

class GsonHolder(private val gson: Gson)
