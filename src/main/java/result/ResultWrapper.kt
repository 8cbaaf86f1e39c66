package result

/**
 * Outcome of a server call: the body on success, or the error message (with whatever data there is).
 */
data class ResultWrapper<out T>(val status: Status, val data: T?, val message: String?) {
    enum class Status { SUCCESS, ERROR }

    companion object {
        fun <T> success(data: T): ResultWrapper<T> = ResultWrapper(Status.SUCCESS, data, null)

        fun <T> error(message: String, data: T?): ResultWrapper<T> = ResultWrapper(Status.ERROR, data, message)
    }
}
