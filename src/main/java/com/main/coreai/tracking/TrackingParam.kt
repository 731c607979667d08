/*
 * Defines the key names for tracking event parameters, so every caller uses one spelling for each
 * key.
 */
package com.main.coreai.tracking

object TrackingParam {
    const val ratio: String = "ratio"
    const val style: String = "style"
    const val image: String = "image"
    const val prompt: String = "prompt"
    const val source: String = "source"
    const val click: String = "click"
    const val time: String = "time"
}
