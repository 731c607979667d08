/*
 * Keeps one process-wide set of integrity-check settings: the base URL, retry delay, request hash,
 * application, header interceptor, and logging and token-refresh switches. Callers reach it
 * through getInstance and fill it with initialize and the setters, each of which overwrites the
 * stored value, so the last call wins.
 */
package com.elrino.integrity

import android.app.Application
import network.HeaderInterceptor

class IntegrityConfig {
    private var baseUrl: String = "https://api-img-gen-wrapper.example/"
    private val tag: String = "AppIntegrity"

    private val retryCount: Int = 3
    private val timeoutMillis: Int = 5000
    private val tokenKey: String = "token_integrity"

    private var retryDelay: Long = 10
    private val maxRetries: Int = 3
    private var requestHash: String = ""
    private var headerInterceptor: HeaderInterceptor? = null
    var lastToken: String = ""
        private set

    private var application: Application? = null
    private var logging: Boolean = false

    private var tokenRefreshEnabled: Boolean = true

    fun setBaseUrl(baseURL: String) {
        baseUrl = baseURL
    }

    /**
     * Overwrites the retry delay, hash, application and interceptor together. It then stores the
     * refresh flag through setTokenRefreshEnabled, so both paths store it the same way.
     */
    fun initialize(
        application: Application,
        retryDelay: Long,
        requestHash: String,
        headerInterceptor: HeaderInterceptor?,
        callback: IntegrityCallback?,
        tokenRefreshEnabled: Boolean

    ) {

        this.retryDelay = retryDelay
        this.requestHash = requestHash
        this.application = application
        this.headerInterceptor = headerInterceptor
        setTokenRefreshEnabled(tokenRefreshEnabled)
    }

    fun setLogging(logging: Boolean) {
        this.logging = logging
    }

    fun setTokenRefreshEnabled(tokenRefreshEnabled: Boolean) {
        this.tokenRefreshEnabled = tokenRefreshEnabled
    }

    companion object {
        @Volatile
        private var instance: IntegrityConfig? = null

        /**
         * The companion's lock is held across both the null check and the creation, so two first
         * callers cannot build separate instances.
         */
        @Synchronized
        fun getInstance(): IntegrityConfig {
            if (instance == null) {
                instance = IntegrityConfig()
            }
            return instance!!
        }
    }
}
