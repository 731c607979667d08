/*
 * Subclasses Gson's TypeToken so that the captured type is Any, for untyped JSON parsing.
 */
package com.elrino.integrity

import com.google.gson.reflect.TypeToken

internal class ObjectTypeToken : TypeToken<Any>()
