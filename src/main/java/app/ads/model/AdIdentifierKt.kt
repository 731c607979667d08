/*
 * Returns the request params for IdWithAdRequest and null for an identifier that holds only an id.
 */
package app.ads.model

import adrequest.AdRequestParams

fun AdIdentifier.getAdRequestParam(): AdRequestParams? {
    return when (this) {
        is AdIdentifier.OnlyId -> null
        is AdIdentifier.IdWithAdRequest -> this.adRequestParam
    }
}
