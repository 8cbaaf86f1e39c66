package functional

/** Supplies a load timeout in milliseconds. */
fun interface TimeoutProvider {
    fun get(): Long
}
