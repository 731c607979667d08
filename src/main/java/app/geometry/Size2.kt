/*
 * Stores a float width and height in one Long. A NaN bit pattern in both halves marks an
 * unspecified size. Every accessor rejects that marker through failPrecondition before unpacking.
 */
package app.geometry

// Width in the high 32 bits, height in the low 32 bits, both as float bits.
@JvmInline
value class Size2(val packedValue: Long) {
    override fun toString(): String = describe(packedValue)

    val width: Float
        get() {
            if (packedValue == 0x7FC00000_7FC00000L) failPrecondition("Size is unspecified")
            // toInt keeps only the low 32 bits, so the sign extension from shr is discarded.
            return Float.fromBits((packedValue shr 32).toInt())
        }

    val height: Float
        get() {
            if (packedValue == 0x7FC00000_7FC00000L) failPrecondition("Size is unspecified")
            return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        }

    fun isEmpty(): Boolean {
        if (packedValue == 0x7FC00000_7FC00000L) failPrecondition("Size is unspecified")
        // Masks the halves by their sign bits, then checks whether either half is zero
        val v = packedValue and (((packedValue and 0x80000000_80000000UL.toLong()) ushr 31) * -1).inv()
        return (v and 0xFFFFFFFFL) == 0L || (v ushr 32) == 0L
    }

    val minDimension: Float
        get() {
            if (packedValue == 0x7FC00000_7FC00000L) failPrecondition("Size is unspecified")
            // Masking off bit 31 of each half compares absolute values.
            return minOf(
                Float.fromBits(((packedValue shr 32) and 0x7FFFFFFFL).toInt()),
                Float.fromBits((packedValue and 0x7FFFFFFFL).toInt())
            )
        }

    companion object {
        val zero = Size2(0L)

        // NaN bits in both halves
        private val Unspecified = Size2(0x7FC00000_7FC00000L)

        fun unspecified(): Size2 {
            return Unspecified
        }
    }
}

private fun describe(packedValue: Long): String {
    // The marker is tested first because the width and height getters would throw on it.
    return if (packedValue == 0x7FC00000_7FC00000L) {
        "Size.Unspecified"
    } else {
        val size = Size2(packedValue)
        "Size(" + size.width.toFixed(1) + ", " + size.height.toFixed(1) + ")"
    }
}
