package fenbetix

import api.InPaintingService
import com.elrino.aigenerate.network.repository.fenbetix.FenbeTixRepository

/**
 * fenbeTixService is a plain constructor parameter, not a stored property.
 */
class FenbeTixRepositoryImpl(fenbeTixService: InPaintingService) : FenbeTixRepository {
}
