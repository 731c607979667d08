/*
 * Reads the Firebase app instance id through a static bridge and returns it as a synchronous
 * value; any thrown error, including a failed task's error, yields null.
 */
package com.unity3d.ads.core.data.datasource

import android.content.Context
import com.unity3d.services.core.fid.FIdStaticBridge
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AndroidFIdDataSource(
    private val context: Context
) : FIdDataSource {

    private var bridge = FIdStaticBridge()

    override fun invoke(): String? {
        return try {

            // If there is no instance or no id task, the function skips the wait and returns null.
            val firebaseInstanceId = bridge.getInstance(context)

            // Blocks until the app instance id task completes or fails
            firebaseInstanceId?.appInstanceId?.let { task ->
                runBlocking {
                    // Resumes with the task's result on success; on failure the error is rethrown
                    // out of runBlocking into the catch below.
                    suspendCoroutine { continuation ->
                        task.addOnSuccessListener { result ->
                            continuation.resume(result)
                        }
                        task.addOnFailureListener { error ->
                            continuation.resumeWithException(error)
                        }
                    }
                }
            }
        } catch (error: Throwable) {
            null
        }
    }

}
