package functional

/** Receives a string, e.g. the name of an attribution event to send. */
fun interface StringConsumer {
    fun accept(value: String)
}
