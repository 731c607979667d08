package com.elrino.integrity

/**
 * Handed to IntegrityConfig.initialize for the integrity check's outcome; AigenerateSdk passes one
 * that adds nothing.
 */
open class IntegrityCallback
