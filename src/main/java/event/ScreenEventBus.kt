package event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Screen events shared between screens: a close request makes the screens that observe it finish. */
class ScreenEventBus private constructor() {
    private val closeScreen = PublishSubject.create<Unit>()

    fun getCloseScreenObservable(): Observable<Unit> = closeScreen

    companion object {
        private val instance = ScreenEventBus()

        @JvmStatic
        fun getInstance(): ScreenEventBus = instance
    }
}
