package factory

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The converter the service clients read and write JSON bodies with.
 */
object FactoryProvider {
    fun provide(): Converter.Factory = GsonConverterFactory.create()
}
