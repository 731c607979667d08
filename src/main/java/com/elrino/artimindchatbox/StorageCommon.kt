/*
 * Holds process-wide LiveData slots where preloaded native ads and the remote-fetch flag are
 * published for any screen to observe. Every ad slot starts with no value, while
 * isFinishFetchRemote starts at false until something posts true.
 */
package com.elrino.artimindchatbox

import androidx.lifecycle.MutableLiveData
import com.ads.control.ads.wrapper.ApNativeAd
import com.google.android.gms.ads.nativead.NativeAd

object StorageCommon {
    var nativeAdLanguage: MutableLiveData<ApNativeAd?> = MutableLiveData()
    var nativeOnBoard1: MutableLiveData<NativeAd?> = MutableLiveData()
    var nativeOnBoard2: MutableLiveData<NativeAd?> = MutableLiveData()
    var nativeOnBoard3: MutableLiveData<NativeAd?> = MutableLiveData()

    /** The old onboarding's form of [nativeOnBoard3] (JVM name apart from the property's getter). */
    @JvmName("nativeOnBoard3LiveData")
    fun getNativeOnBoard3(): MutableLiveData<NativeAd?> = nativeOnBoard3
    var isFinishFetchRemote: MutableLiveData<Boolean?> = MutableLiveData(false)
}
