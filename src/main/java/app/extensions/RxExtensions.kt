package app.extensions

import Li.Observable
import Pi.CompositeDisposable
import Pi.Disposable
import android.view.View
import java.util.concurrent.TimeUnit

fun View.clicks(): Observable<Unit> = xh.ViewClickObservable.create(this).map(wh.ClickToUnit.INSTANCE)

/**
 * Passes the first click, then drops further clicks for the next 1000 ms, so a double tap triggers
 * the action once.
 */
fun Observable<Unit>.throttleClick(): Observable<Unit> = this.throttleFirst(1000, TimeUnit.MILLISECONDS)

fun Disposable.addTo(bag: CompositeDisposable): Boolean = bag.add(this)
