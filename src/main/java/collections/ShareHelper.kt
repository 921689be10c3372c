package collections

object ShareHelper {

    /**
     * Creates an array of [size] elements with the same component type as [reference].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> newArray(reference: Array<T>, size: Int): Array<T> =
        java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>

    /**
     * A null array hashes to 0.
     */
    @JvmStatic
    fun Array<out Any?>?.deepHashCode(): Int =
        java.util.Arrays.deepHashCode(this)

    /**
     * Only the upper bound is checked, so a toIndex equal to size passes as an exclusive end.
     */
    @JvmStatic
    fun checkRange(toIndex: Int, size: Int) {
        if (toIndex > size)
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }

}
