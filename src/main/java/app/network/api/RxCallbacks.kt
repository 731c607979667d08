package app.network.api

import com.main.coreai.network.api.errorObservable.RetrofitException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/** A subscriber callback of a request from a plain function. */
class FunctionConsumer<T>(private val block: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) = block(value)
}

/** An error callback that gets the request's error as a RetrofitException (others are wrapped as unexpected). */
class ErrorConsumer(private val block: (RetrofitException) -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) =
        block(error as? RetrofitException ?: RetrofitException.createUnexpectedError(error))
}

/** The completion callback of a request. */
class CompleteAction(private val block: () -> Unit) : Action {
    override fun run() = block()
}

/** Keeps a request's subscription in the owner's disposables, so it ends with the owner. */
class HandlerFunction(private val disposables: CompositeDisposable) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        disposables.add(disposable)
    }
}
