/*
 * Holds a value together with a hash recorded when it was stored, so verifyImmutable can throw
 * IllegalStateException if the value's hashCode later differs.
 */
package data.store;

final class ImmutableValueGuard<T> extends DataState {
    private final T value;
    private final int valueHash;

    public ImmutableValueGuard(T value, int valueHash) {
        super(null);
        this.value = value;
        this.valueHash = valueHash;
    }

    /**
     * A null value counts as hash 0.
     */
    public final void verifyImmutable() {
        T value = this.value;
        if ((value == null ? 0 : value.hashCode()) != this.valueHash) {
            throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.");
        }
    }

    public final T getValue() {
        return this.value;
    }
}
