package com.elrino.aigenerate.network.repository.timestamp

/**
 * Repository interface for timestamp-related operations.
 */
interface TimeStampRepository {
    /**
     * Retrieves the server timestamp.
     *
     * @return Result containing the timestamp or an exception if retrieval fails
     */
    suspend fun getTimeStampFromServer(): Result<Long>
}
