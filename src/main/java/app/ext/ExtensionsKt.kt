package app.ext

/**
 * Returns the shared [Registry] instance.
 * */
fun Source.instanceOf(): Registry = Registry.getInstance()
