/*
 * A node element holding one yy0. e() creates an rm node from the value. g() updates an existing
 * rm node with the current value.
 */
package unnamed;

final class ValueNodeElement extends x42 {
    public final yy0 value;

    public ValueNodeElement(yy0 value) {
        this.value = value;
    }

    @Override // unnamed.x42
    public final s42 e() {
        return new rm(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueNodeElement)) {
            return false;
        }
        // Compares by identity, so two distinct but equal yy0 objects give unequal elements.
        // hashCode stays consistent, because identical values hash alike.
        return this.value == ((ValueNodeElement) obj).value;
    }

    @Override // unnamed.x42
    public final void g(s42 node) {
        rm target = (rm) node;
        yy0 callback = this.value;
        target.z = callback;
        // The coordinator is looked up and given the callback only when target.l.y is true. A null
        // coordinator is skipped.
        if (target.l.y) {
            tc2 coordinator = cf1.Q(target, 2).G;
            if (coordinator != null) {
                coordinator.v1(callback, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
