/*
 * Holds optional callbacks for start, load, failure and progress, plus a ContentSlot listener, and
 * subclasses read them through the protected getters. Each setter replaces the stored value and
 * returns the same builder, so calls can be chained. Any callback that is never set stays null, so
 * subclasses must check for null before invoking it.
 */
package app.callbacks

import app.beautify.ContentSlot

abstract class CallbackBuilder {
    private var onLoaded: ((Int, Int) -> Unit)? = null
    private var onFailed: ((String?) -> Unit)? = null
    private var onProgress: ((Int, Int) -> Unit)? = null
    private var listener: ContentSlot? = null
    private var onStart: ((error: String?) -> Unit)? = null

    protected fun getOnStart() = onStart
    protected fun getOnLoaded() = onLoaded
    protected fun getOnFailed() = onFailed
    protected fun getListener() = listener
    protected fun getOnProgress() = onProgress

    /**
     * Setters return the base CallbackBuilder type, so a chain loses any subclass-specific methods
     * after its first call unless the result is cast.
     */
    fun setOnStart(callback: (String?) -> Unit): CallbackBuilder {
        this.onStart = callback
        return this
    }

    fun setOnLoaded(callback: (objectId: Int, status: Int) -> Unit): CallbackBuilder {
        this.onLoaded = callback
        return this
    }

    fun setOnFailed(callback: (error: String?) -> Unit): CallbackBuilder {
        this.onFailed = callback
        return this
    }

    fun setListener(callback: ContentSlot): CallbackBuilder {
        this.listener = callback
        return this
    }

    fun setOnProgress(callback: (progress: Int, total: Int) -> Unit): CallbackBuilder {
        this.onProgress = callback
        return this
    }
}
