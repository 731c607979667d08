/*
 * Holds one app-wide pair of Rx subjects. The "create more" PublishSubject reaches only current
 * subscribers, while the gallery-permission BehaviorSubject also replays its latest value to each
 * new subscriber.
 */
package com.main.coreai.observers

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class AIObserver {

    companion object {
        val shared = AIObserver()
    }

    // Handle button click more
    private val createMoreSubject: PublishSubject<Unit> = PublishSubject.create()
    fun createMoreSubject(): PublishSubject<Unit> = createMoreSubject
    fun createMoreObservable(): Observable<Unit> = createMoreSubject

    // Gallery permission request
    private val requestPermissionGallery: BehaviorSubject<Boolean> = BehaviorSubject.create()
    fun requestPermissionGallerySubject(): BehaviorSubject<Boolean> = requestPermissionGallery
    fun requestPermissionGalleryObservable(): Observable<Boolean> = requestPermissionGallery
}
