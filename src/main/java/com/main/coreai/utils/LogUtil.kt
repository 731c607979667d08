/*
 * Wraps android.util.Log behind a process-wide switch and tag set by init; each method logs only
 * while the switch is on, so calls made before init use the defaults true and "NO TAG".
 */
package com.main.coreai.utils

import android.util.Log

object LogUtil {
    private var isDebug = true;
    private var tag: String = "NO TAG"

    fun init(isDebug: Boolean, tag: String) {
        this.isDebug = isDebug
        this.tag = tag
    }

    fun i(obj: Any) {
        if (isDebug) {
            Log.i(tag, obj.toString())
        }
    }

  /**
   * Joins the arguments with a trailing space after each, so i("a", 1) logs "a 1 "; a call with a
   * single argument resolves to the non-vararg overload instead.
   */
  fun i(vararg objects: Any) {
    if (isDebug) {
      val builder = StringBuilder()
      for (obj in objects) {
        builder.append(obj).append(" ")
      }
      Log.i(tag, builder.toString())
    }
  }

    fun d(obj: Any) {
        if (isDebug) {
            Log.d(tag, obj.toString())
        }
    }

    fun d(vararg objects: Any) {
        if (isDebug) {
            val builder = StringBuilder()
            for (obj in objects) {
                builder.append(obj).append(" ")
            }
            Log.d(tag, builder.toString())
        }
    }

    fun e(obj: Any) {
        if (isDebug) {
            Log.e(tag, obj.toString())
        }
    }

    fun e(vararg objects: Any) {
        if (isDebug) {
            val builder = StringBuilder()
            for (obj in objects) {
                builder.append(obj).append(" ")
            }
            Log.e(tag, builder.toString())
        }
    }

    fun w(obj: Any) {
        if (isDebug) {
            Log.w(tag, obj.toString())
        }
    }

    fun w(vararg objects: Any) {
        if (isDebug) {
            val builder = StringBuilder()
            for (obj in objects) {
                builder.append(obj).append(" ")
            }
            Log.w(tag, builder.toString())
        }
    }

    /**
     * An Exception argument resolves here over e(obj: Any) because the type is more specific; only
     * its toString text is logged, not the stack trace.
     */
    fun e(e: Exception) {
        if (isDebug) {
            Log.e(tag, "Exception: $e")
        }
    }

}
