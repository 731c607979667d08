/*
 * Builds a Format from a builder block and decodes Intermediates into Values. create runs the
 * block on a Builder over a fresh FormatBuilder, then wraps the built ActualFormat in a
 * SerialFormat. Decoding calls toValue, which defers to the intermediate itself.
 */
package app.format

import structure.ActualFormat
import structure.FormatBuilder
import structure.Structure
import values.Value

class SerialFormat(override val actualFormat: ActualFormat) : FormatBase() {

    class Builder(override val actualBuilder: FormatBuilder) :
        ElementBuilder<Builder>, TagBuilder<Builder> {

        override fun appendStructure(structure: Structure) {
            actualBuilder.add(structure)
        }

        /**
         * A fork starts from an empty FormatBuilder, so nothing appended to this builder carries
         * over.
         */
        override fun fork(): Builder {
            return Builder(FormatBuilder())
        }
    }

    companion object Default {

        fun create(block: Builder.() -> Unit): Format {
            val builder = Builder(FormatBuilder())
            builder.block()
            return SerialFormat(builder.build())
        }
    }

    override fun newIntermediate(): Intermediate {
        return Intermediates.create()
    }

    override fun decode(c: Intermediate): Value {
        return toValue(c)
    }

    fun toValue(intermediate: Intermediate): Value {
        return intermediate.toValue()
    }
}
