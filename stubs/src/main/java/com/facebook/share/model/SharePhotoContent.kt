/*
 * Stand-in for the Facebook SDK's share models (com.facebook.android:facebook-share), which no registry here serves:
 * photos to share.
 */
package com.facebook.share.model

class SharePhotoContent private constructor(val photos: List<SharePhoto>, hashtag: ShareHashtag?) : ShareContent(hashtag) {
    class Builder {
        private val photos = mutableListOf<SharePhoto>()
        private var hashtag: ShareHashtag? = null

        fun addPhoto(photo: SharePhoto) = apply { photos += photo }

        fun setShareHashtag(hashtag: ShareHashtag?) = apply { this.hashtag = hashtag }

        fun build() = SharePhotoContent(photos.toList(), hashtag)
    }
}
