package app.util.maps

object MapEquality {

    fun entryMatches(map: Map<*, *>, element: Map.Entry<*, *>): Boolean {
        // A non-null value only has to equal the entry's value.
        map[element.key]?.let { mayMatch ->
            return mayMatch == element.value
        }
        // A null lookup matches only a present key mapped to null.
        return element.value == null && map.containsKey(element.key)
    }

    fun mapsEqual(thisMap: Map<*, *>, otherMap: Map<*, *>): Boolean {
        // Different sizes throw IllegalArgumentException instead of returning false.
        require(thisMap.size == otherMap.size)
        return when (otherMap.isEmpty()) {
            true -> true
            else -> otherMap.all { entryMatches(thisMap, it) }
        }
    }

    fun mapHashCode(map: Map<*, *>): Int {
        // A set's hash sums its entries' hashes, so entry order does not matter.
        val hash = map.entries.hashCode()
        return hash
    }
}
