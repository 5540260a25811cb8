/*
 * Copies a collection into an array while the collection may change size during iteration. The
 * array starts at the reported size, grows whenever more elements arrive and is trimmed when fewer
 * do. toArray always returns its own array, while toArrayInto fills the caller's array when it is
 * large enough.
 */
package util

import java.util.Arrays
import java.lang.reflect.Array as ReflectArray

/**
 * Shared result for empty collections, so no new array is allocated for them.
 */
private val EMPTY_ARRAY: Array<Any?> = arrayOf<Any?>()

public fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size != 0) {
        val iterator = this.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // The collection grew while iterating: enlarge by about half
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // The collection shrank while iterating: trim to the real count
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
    }
    return EMPTY_ARRAY
}

public fun Collection<*>.toArrayInto(array: Array<Any?>): Array<Any?> {
    val size = this.size
    if (size == 0) {
        // Nulls the first slot so the caller sees zero elements in its array.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = this.iterator()
    if (iterator.hasNext()) {
        var result: Array<Any?> = if (size <= array.size) {
            array
        } else {
            // Allocates through reflection so the new array keeps the caller's element type.
            ReflectArray.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }
        var i = 0
        while (true) {
            val next = i + 1
            result[i] = iterator.next()
            if (next >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                // The collection grew while iterating: enlarge by about half
                var newSize = (next * 3 + 1) ushr 1
                if (newSize <= next) {
                    newSize = 2147483645
                    if (next >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                }
                result = Arrays.copyOf(result, newSize)
            } else if (!iterator.hasNext()) {
                // For example, 3 elements copied into a 5-slot array fill slots 0 to 2 and null
                // slot 3, while slot 4 keeps its old value.
                if (result === array) {
                    // Mark the end of the elements in the caller's array
                    array[next] = null
                    return array
                }
                return Arrays.copyOf(result, next)
            }
            i = next
        }
    }
    if (array.isNotEmpty()) array[0] = null
    return array
}
