/*
 * Supplies one shared Lifecycle that reports RESUMED at all times and uses itself as the owner it
 * passes to observers.
 */
package app.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A [Lifecycle] that is always [RESUMED][Lifecycle.State.RESUMED].
 */
public final class GlobalLifecycle extends Lifecycle {

    public static final GlobalLifecycle instance = new GlobalLifecycle();
    /**
     * Handed to every observer callback. Its getLifecycle returns instance, so observers that ask
     * the owner for its lifecycle get this one.
     */
    private static final LifecycleOwner lifecycleOwner = () -> getGlobalLifecycle();

    private GlobalLifecycle() {
    }

    private static final Lifecycle getGlobalLifecycle() {
        return instance;
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    @Override
    public void addObserver(LifecycleObserver o) {
        // The state is already RESUMED, so create, start and resume are delivered at once in that
        // order. Any other observer type is rejected.
        if (o instanceof DefaultLifecycleObserver defaultLifecycleObserver) {
            defaultLifecycleObserver.onCreate(lifecycleOwner);
            defaultLifecycleObserver.onStart(lifecycleOwner);
            defaultLifecycleObserver.onResume(lifecycleOwner);
        } else {
            throw new IllegalArgumentException(o + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
    }

    /**
     * addObserver keeps no reference to observers, so there is nothing to remove.
     */
    @Override
    public void removeObserver(LifecycleObserver o) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
