/*
 * Returns the default FirebaseApp through an extension on ModuleSpec.
 */
@file:JvmName("FirebaseUtils")

package app.firebase

import com.google.firebase.FirebaseApp

fun ModuleSpec.getFirebaseInstance(): FirebaseApp = FirebaseApp.getInstance()
