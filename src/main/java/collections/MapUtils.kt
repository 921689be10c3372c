package collections

/**
 * Returns an empty read-only map.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V> emptyMap(): Map<K, V> = EmptyMap as Map<K, V>

/**
 * "Optimizes" the given read-only [Map] by returning one of the special implementations
 * for empty and one-element maps.
 */
@PublishedApi
internal fun <K, V> Map<K, V>.optimizeReadOnlyMap() =
    when (size) {
        0 -> emptyMap()
        1 -> toSingletonMap()
        else -> this
    }

/**
 * Puts all the given [pairs] into this map, where the first value of each pair is the key
 * and the second is the value.
 */
fun <K, V> MutableMap<in K, in V>.putAllPairs(pairs: Iterable<Pair<K, V>>) {
    // A later pair with a key already present overwrites the earlier value.
    for ((k, v) in pairs) {
        this[k] = v
    }
}

/**
 * Returns a new read-only `Map` filled with all pairs
 * from the given collection of pairs,
 * so that keys and values are in the same order as in the given collection.
 *
 * The returned map preserves the entry iteration order of the original collection.
 * If any of two pairs would have the same key the last one gets added to the map.
 */
fun <K, V> Iterable<Pair<K, V>>.toMap(): Map<K, V> {
    if (this is Collection) {
        return when (size) {
            0 -> emptyMap()
            // A List is read by index. Any other collection is read through its first iterator
            // element.
            1 -> mapOf(if (this is List<Pair<K, V>>) this[0] else iterator().next())
            else -> toMapTo(LinkedHashMap<K, V>(mapCapacity(size)))
        }
    }
    // The size is unknown until the pairs are copied, so the map is built first and then reduced
    // to the empty or singleton form.
    return toMapTo(LinkedHashMap<K, V>()).optimizeReadOnlyMap()
}

/**
 * Puts all pairs into [destination] and returns it.
 */
fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.toMapTo(destination: M): M {
    destination.putAllPairs(this)
    return destination
}


/**
 * Returns a new read-only map containing all key-value pairs of the original map.
 */
fun <K, V> Map<out K, V>.toMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> toSingletonMap()
        else -> toMutableMap()
    }
}

/**
 * LinkedHashMap keeps the source map's entry order in the new mutable map.
 */
fun <K, V> Map<out K, V>.toMutableMap(): MutableMap<K, V> = java.util.LinkedHashMap(this)
