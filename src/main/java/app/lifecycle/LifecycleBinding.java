package app.lifecycle;

import Rj.A0_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds a job to a [Lifecycle] such that the job is cancelled when the lifecycle is destroyed.
 */
public final class LifecycleBinding extends LifecycleDelegate {

    private final Lifecycle lifecycle;
    private final A0_2 job;

    public LifecycleBinding(Lifecycle lifecycle, A0_2 job) {
        super(null);
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void stop() {
        // After removal, onDestroy no longer reaches this binding, so the job keeps running unless
        // cancel is called directly.
        lifecycle.removeObserver(this);
    }

    @Override
    public void start() {
        lifecycle.addObserver(this);
    }

    public void cancel() {
        // Cancels the job, leaving the optional arguments at their defaults.
        A0_2.a_2.a(job, null, 1, null);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        cancel();
    }
}
