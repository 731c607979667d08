/*
 * Exposes the stored set of successfully generated style ids through a factory that returns the
 * shared DataManagerImpl instance.
 */
package com.elrino.artimindchatbox.data

interface DataManager {
    fun getSuccessGenerateStyleId(): Set<String>?
    fun addNewStyleId(newValue: Set<String>)

    companion object {
        fun create(): DataManager {
            return DataManagerImpl.getInstance()
        }
    }
}
