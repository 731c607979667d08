package com.main.coreai.tracking

/** Receives the AI generator's tracking events; the app hands one to AIGeneratorConfiguration. */
interface TrackingEvent
