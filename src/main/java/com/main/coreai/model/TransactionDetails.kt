/*
 * Carries one purchase's identifiers, timing, state, token and quantity, and renders them as
 * multi-line text.
 */
package com.main.coreai.model

import androidx.annotation.Keep

@Keep
data class TransactionDetails (
    val orderId : String,
    val packageName: String,
    var productId : String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken : String,
    val quantity: Int,
    val acknowledged : Boolean,
) {

    /**
     * orderId and packageName print on one line with no newline between them; later fields each
     * take their own line with a literal val prefix, and a lone parenthesis closes the text.
     */
    override fun toString(): String { return "TransactionDetails(\n" +
            "     orderId = "+ orderId+
            "     packageName = "+ packageName+
            "\n     productId = " + productId + "\n" +
            "    val purchaseTime = " + purchaseTime + "\n" +
            "    val purchaseState = " + purchaseState + "\n" +
            "    val purchaseToken = " + purchaseToken + "\n" +
            "    val quantity = " + quantity + "\n" +
            "    val acknowledged = " + acknowledged + "\n" + ")"
    }


}
