package adcallbacks

/** Told when an ad load attempt ends, with whether an ad was loaded. */
fun interface LoadCallback {
    fun onResult(loaded: Boolean)
}
