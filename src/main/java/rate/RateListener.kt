package rate

/**
 * Told how the rate dialog ended: [rate] is the number of stars picked (0 when the dialog was
 * dismissed or not shown), [actionPerformed] is true when the user rated.
 */
interface RateListener {
    fun onRated(rate: Float, actionPerformed: Boolean)
}
