/*
 * Wraps a downstream Observer so that onNext, onError and onComplete reach it one at a time, even
 * when called from several threads. A caller that finds no one emitting takes the emitting flag
 * and delivers directly. Callers that arrive meanwhile park their events in a queue, which the
 * emitting thread drains afterwards. After termination events are dropped, and late errors go to
 * ErrorHooks.
 */
package app.observer;

import disposables.Disposable;
import guards.DisposableGuard;
import plugins.ErrorHooks;
import reactive.Observer;
import util.AppendOnlyQueue;
import util.ExceptionFactory;
import util.Notifications;

public final class SerializingObserver<T> implements Observer<T>, Disposable {

    final Observer<? super T> downstream;

    final boolean delayErrors;
    Disposable upstream;

    boolean emitting;

    AppendOnlyQueue queue;

    /**
     * Volatile so the unlocked early checks see a termination made on another thread; each check
     * is repeated under the lock.
     */
    volatile boolean terminated;

    public SerializingObserver(Observer<? super T> actual) {
        this(actual, false);
    }

    public SerializingObserver(Observer<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayErrors = delayError;
    }
    @Override
    public void onSubscribe(Disposable s) {
        // Only when validate accepts s does downstream receive this wrapper as its Disposable, so
        // dispose passes through here.
        if (DisposableGuard.validate(upstream, s)) {
            upstream = s;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (terminated) {
            return;
        }

        // A null value cancels upstream and becomes a NullPointerException error instead of being
        // delivered.
        if (t == null) {
            upstream.dispose();
            onError(ExceptionFactory.createNullPointer("onNext called with a null value."));
            return;
        }

        synchronized (this) {
            if (terminated) {
                return;
            }
            // Another thread is emitting: queue the value for it to deliver
            if (emitting) {
                AppendOnlyQueue q = queue;
                if (q == null) {
                    q = new AppendOnlyQueue(4);
                    queue = q;
                }
                q.add(Notifications.next(t));
                return;
            }
            emitting = true;
        }

        // Delivery happens outside the lock, then drainQueue hands over whatever other threads
        // queued meanwhile.
        downstream.onNext(t);

        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        if (terminated) {
            ErrorHooks.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (terminated) {
                reportError = true;
            } else {
                if (emitting) {
                    terminated = true;
                    AppendOnlyQueue q = queue;
                    if (q == null) {
                        q = new AppendOnlyQueue(4);
                        queue = q;
                    }
                    Object err = Notifications.error(t);
                    // Delayed errors go after queued values, otherwise they jump the queue
                    if (delayErrors) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }
                    return;
                }
                // Setting emitting as well keeps any later caller from delivering after this
                // error.
                terminated = true;
                emitting = true;
                reportError = false;
            }
        }

        if (reportError) {
            ErrorHooks.onError(t);
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            // While another thread emits, completion is queued, and terminated stays false until
            // the drain delivers it.
            if (emitting) {
                AppendOnlyQueue q = queue;
                if (q == null) {
                    q = new AppendOnlyQueue(4);
                    queue = q;
                }
                q.add(Notifications.complete());
                return;
            }

            terminated = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    // Delivers queued events until the queue is empty or a terminal event was delivered
    void drainQueue() {
        for (;;) {
            AppendOnlyQueue q;

            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                // Detaching the queue under the lock lets new events collect in a fresh queue
                // while this batch is delivered outside it.
                queue = null;
            }

            if (q.accept(downstream)) {
                // After a terminal event emitting stays true, so no further delivery can start.
                return;
            }
        }
    }


    @Override
    public void dispose() {
        // Marking terminated first makes later events return early. upstream must already have
        // been set by onSubscribe.
        terminated = true;
        upstream.dispose();
    }
}
