package adcallbacks

/** Told of each paid impression: the amount the network reported and the same amount / 1000. */
fun interface RevenueCallback {
    fun onRevenue(amount: Double, valueMicros: Double)
}
