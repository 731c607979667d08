package core

import android.app.Application

/**
 * The billing module's link to the host app: its application and package name.
 */
class SdkCore private constructor() {
    lateinit var application: Application
        private set
    lateinit var packageName: String
        private set

    fun init(application: Application, packageName: String) {
        this.application = application
        this.packageName = packageName
    }

    companion object {
        private val instance = SdkCore()

        fun instance(): SdkCore = instance
    }
}
