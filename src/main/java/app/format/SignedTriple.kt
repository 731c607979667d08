/*
 * Holds a mutable optional sign and three optional ints, with value equality, copying, negation
 * into a TripleValue and a signed text form.
 */
package app.format

import common.Copyable
import values.TripleValue
import values.TripleValues

class SignedTriple(
    override var sign: Boolean? = null,
    override var first: Int? = null,
    override var second: Int? = null,
    override var third: Int? = null
) : SignedTripleHolder, Copyable {

    override fun copy(): SignedTriple {
        return SignedTriple(sign, first, second, third)
    }

    fun negated(): TripleValue {
        // Only a sign of true negates; false and null keep the values. For example, sign=true,
        // first=3, second=null, third=5 gives -3, null, -5.
        val factor = if (sign == true) -1 else 1
        return TripleValues.of(
            first?.times(factor),
            second?.times(factor),
            third?.times(factor)
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is SignedTriple
                && sign == other.sign
                && first == other.first
                && second == other.second
                && third == other.third
    }

    override fun hashCode(): Int {
        // Sums the hashes of the parts, with null adding 0, so objects that are equal under equals
        // get equal hashes.
        var result = 0
        result += sign?.hashCode() ?: 0
        result += first?.hashCode() ?: 0
        result += second?.hashCode() ?: 0
        result += third?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        // For example, sign=true, 1, 2, null prints "-1:2:??", and a null sign prints a leading
        // space.
        return "${if (sign != null) { if (sign == true) "-" else "+" } else " " }${first ?: "??"}:${second ?: "??"}:${third ?: "??"}"
    }
}
