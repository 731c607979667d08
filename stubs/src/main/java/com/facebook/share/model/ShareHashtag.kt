/*
 * Stand-in for the Facebook SDK's share models (com.facebook.android:facebook-share), which no registry here serves:
 * the hashtag a share carries.
 */
package com.facebook.share.model

class ShareHashtag private constructor(val hashtag: String?) {
    class Builder {
        private var hashtag: String? = null

        fun setHashtag(hashtag: String?) = apply { this.hashtag = hashtag }

        fun build() = ShareHashtag(hashtag)
    }
}
