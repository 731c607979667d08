/*
 * Wraps a single nullable image link that Gson reads under the same field name.
 */
package com.elrino.billing.model

import androidx.annotation.Keep

@Keep
data class Image(
	val link: String?
)
