package app.beauty.service

/** The beautify preview's service handle (nothing is called on it yet). */
interface BeautyService
