/*
 * Stand-in for the Facebook SDK's share models (com.facebook.android:facebook-share), which no registry here serves:
 * a video to share.
 */
package com.facebook.share.model

class ShareVideoContent private constructor(val video: ShareVideo?, hashtag: ShareHashtag?) : ShareContent(hashtag) {
    class Builder {
        private var video: ShareVideo? = null
        private var hashtag: ShareHashtag? = null

        fun setVideo(video: ShareVideo?) = apply { this.video = video }

        fun setShareHashtag(hashtag: ShareHashtag?) = apply { this.hashtag = hashtag }

        fun build() = ShareVideoContent(video, hashtag)
    }
}
