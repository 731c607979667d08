/*
 * Backs DataManager with one lazily created instance whose reads and writes go straight to the
 * successGeneratedStyle preference in BasePrefers, so every caller shares one stored set.
 */
package com.elrino.artimindchatbox.data

import com.elrino.artimindchatbox.utils.BasePrefers

internal class DataManagerImpl private constructor() : DataManager {

    companion object {
        @Volatile
        private var INSTANCE: DataManagerImpl? = null
        /**
         * Double-checked locking: the volatile field lets later calls skip the lock, and the
         * second check inside the lock stops two racing threads from each building an instance.
         */
        fun getInstance(): DataManagerImpl {
            if (INSTANCE == null) {
                synchronized(DataManagerImpl::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = DataManagerImpl()
                    }
                }
            }

            return INSTANCE!!
        }
    }

    override fun getSuccessGenerateStyleId(): Set<String>? {
        return BasePrefers.prefsInstance.successGeneratedStyle
    }

    override fun addNewStyleId(newValue: Set<String>) {
        BasePrefers.prefsInstance.successGeneratedStyle = newValue
    }
}
