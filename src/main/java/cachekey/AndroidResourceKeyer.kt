/*
 * Builds cache keys only for images using the android.resource scheme, adding the current resource
 * configuration so each configuration gets its own entry. Other schemes get null, and data that is
 * not an ImageRequest makes the cast throw.
 */
package cachekey

import image.ImageRequest
import request.RequestContext
import util.ConfigurationKeys

class AndroidResourceKeyer : CacheKeyer {
    override fun key(data: Any, context: RequestContext): String? =
        resolveAndroidResourceKey(data as ImageRequest, context)

    public fun resolveAndroidResourceKey(request: ImageRequest, context: RequestContext): String? =
        if (request.scheme == "android.resource") {
            "$request:${ConfigurationKeys.keyFor(context.context.resources.configuration)}"
        } else {
            null
        }
}
