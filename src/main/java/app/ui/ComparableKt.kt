/*
 * Clamps a value into min..max. For example, coerceIn(12, 0, 10) takes minOf(12, 10) = 10, then
 * maxOf(0, 10) = 10.
 */
package app.ui

fun <T : Comparable<T>> coerceIn(value: T, min: T, max: T): T {
    return maxOf(min, minOf(value, max))
}

fun <T : Comparable<T>> maxOf(value1: T, value2: T): T {
    return if (value1 > value2) value1 else value2
}

fun <T : Comparable<T>> minOf(value1: T, value2: T): T {
    return if (value1 <= value2) value1 else value2
}
