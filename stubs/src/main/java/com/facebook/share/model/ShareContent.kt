/*
 * Stand-in for the Facebook SDK's share models (com.facebook.android:facebook-share), which no registry here serves:
 * what a share dialog shares, with its hashtag.
 */
package com.facebook.share.model

abstract class ShareContent(val shareHashtag: ShareHashtag?)
