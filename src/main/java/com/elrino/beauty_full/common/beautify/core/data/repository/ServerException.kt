/*
 * Exception that carries a numeric code along with its message.
 */
package com.elrino.beauty_full.common.beautify.core.data.repository

class ServerException(val code: Int, message: String): Exception(message)
