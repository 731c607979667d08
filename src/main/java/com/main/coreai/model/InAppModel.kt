/*
 * Plain holder for one subscription offer shown in the purchase list.
 */
package com.main.coreai.model

class InAppModel(
    var subId: String,
    var packageName: String,
    var price: String,
    var selected: Boolean = false
) {
}
