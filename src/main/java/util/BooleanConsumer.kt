package util

/** Receives a yes/no answer, e.g. whether the flow may go on after a popup. */
fun interface BooleanConsumer {
    fun accept(value: Boolean)
}
