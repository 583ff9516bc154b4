/*
 * Binding that creates MutableState2 instances and refreshes existing ones with its owner and
 * state spec. Equality and hashing use only the owner and key, so two holders that differ just in
 * stateSpec count as equal.
 */
package unnamed;

final class StateHolder extends StateBinding {
    public final OwnerKey owner;
    public final SuspendFunction2 stateSpec;
    public final Object key;
    /** Under the same renamed name, a drawn layer's holder (StateActionHandler): ready flag and signal, presenter, translation. */
    public boolean isReady;
    public ReadySignal signal;
    public Presenter presenter;
    public float translationX;
    public float translationY;

    public StateHolder(OwnerKey owner, SuspendFunction2 stateSpec, Object key) {
        this.owner = owner;
        this.stateSpec = stateSpec;
        this.key = key;
    }

    @Override
    public final StateBase createState() {
        MutableState2 mutableState = new MutableState2();
        mutableState.owner = this.owner;
        mutableState.stateSpec = this.stateSpec;
        return mutableState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StateHolder.class != o.getClass()) {
            return false;
        }
        StateHolder stateHolder = (StateHolder) o;
        // The owner is compared by identity and the key by equals. A null key throws
        // NullPointerException here and in hashCode.
        return this.owner == stateHolder.owner && this.key.equals(stateHolder.key);
    }

    @Override
    public final void applyState(StateBase state) {
        // Must copy the same fields that createState sets, or an updated state would keep a stale
        // owner or spec.
        MutableState2 mutableState = (MutableState2) state;
        mutableState.owner = this.owner;
        mutableState.stateSpec = this.stateSpec;
    }

    @Override
    public final int hashCode() {
        // The owner's hash, scaled and combined by HashHelpers, plus the key's hash.
        int combined = HashHelpers.combine(this.owner.hashCode() * 31, 31, false);
        return this.key.hashCode() + combined;
    }
}
