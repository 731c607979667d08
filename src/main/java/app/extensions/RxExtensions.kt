/*
 * Small RxJava helpers for views: click streams through RxBinding, a click throttle, and adding a
 * disposable to a composite.
 */
package app.extensions

import android.view.View
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.view.clicks as viewClicks

fun View.clicks(): Observable<Unit> = viewClicks()

/**
 * throttleFirst lets the first click through and drops any further click until 1000 ms have
 * passed.
 */
fun Observable<Unit>.throttleClick(): Observable<Unit> = this.throttleFirst(1000, TimeUnit.MILLISECONDS)

fun Disposable.addTo(bag: CompositeDisposable): Boolean = bag.add(this)
