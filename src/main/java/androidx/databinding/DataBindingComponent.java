package androidx.databinding;

/**
 * The app's data-binding component, which the build's data-binding step would write. No binding adapter of the
 * app needs an instance, so it has no members.
 */
public interface DataBindingComponent {
}
