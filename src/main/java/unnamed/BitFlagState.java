/*
 * Tracks one inset type, identified by bit, and keeps its current Insets and visibility in Compose
 * MutableState. update copies both from a snapshot's store when the type mask selects this bit.
 * The edge getters read the stored insets and ignore density and layout direction. Equality and
 * hash code depend on the bit alone.
 */
package unnamed;

import android.graphics.Insets;
import androidx.compose.runtime.MutableState;

/**
 * Insets and visibility for the inset types selected by a bit mask.
 */
public final class BitFlagState implements WindowInsetsProvider {
    public final short bit;
    public final String name;
    public final MutableState insets;
    public final MutableState visible;

    public BitFlagState(int bit, String name) {
        // Only the low 16 bits of bit are kept.
        this.bit = (short)bit;
        this.name = name;
        // Starts as Insets.NONE and visible until the first update.
        this.insets = StateFactory.mutableStateOf(Insets.NONE);
        this.visible = StateFactory.mutableStateOf(Boolean.TRUE);
    }

    @Override
    public final int getTop(Density density) {
        return this.getInsets().top;
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return this.getInsets().right;
    }

    @Override
    public final int getBottom(Density density) {
        return this.getInsets().bottom;
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return this.getInsets().left;
    }

    public final Insets getInsets() {
        return (Insets) this.insets.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            // Two instances with the same bit are equal even when name or insets differ, which
            // matches hashCode.
            return other instanceof BitFlagState && this.bit == ((BitFlagState)other).bit ? true : false;
        }

        return true;
    }

    public final void setVisible(boolean isVisible) {
        this.visible.setValue(Boolean.valueOf(isVisible));
    }

    public final void update(InsetsSnapshot snapshot, int typeMask) {
        short bit = this.bit;
        // A zero mask always updates. Otherwise the bit must be set in the mask: mask 0b0110
        // updates bit 0b0010 but skips bit 0b1000.
        if(typeMask != 0 && (typeMask & bit) == 0) {
            return;
        }

        this.insets.setValue(snapshot.store.insetsFor(bit));
        this.setVisible(snapshot.store.visibleFor(bit));
    }

    @Override
    public final int hashCode() {
        return this.bit;
    }

    @Override
    public final String toString() {
        // Yields name(left, top, right, bottom), for example name(0, 24, 0, 48).
        int left = this.getInsets().left;
        int top = this.getInsets().top;
        int right = this.getInsets().right;
        int bottom = this.getInsets().bottom;
        StringBuilder builder = new StringBuilder(this.name);
        builder.append("(");
        builder.append(left);
        builder.append(", ");
        builder.append(top);
        builder.append(", ");
        builder.append(right);
        builder.append(", ");
        builder.append(bottom);
        builder.append(")");
        return builder.toString();
    }
}
