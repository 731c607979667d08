package callback

/** Callbacks of the beautify screens to their host; every one is optional. */
interface BeautifyCallback
