/*
 * Wraps a measure result so that all of its accessors return receiver's values, while the
 * placement step d first records index in state, runs the wrapped result's d, and then updates
 * state according to branch. Branch 0 then scans the open-addressed table state.w and drops every
 * entry whose id is not found in state.x or sits at or after the new state.p. Any other branch
 * stores index in state.o instead and calls state.f only under one condition.
 */
package unnamed;

import java.util.Map;

public final class DelegatingMeasureResult implements tv1 {
    public final byte branch;
    public final mj1 state;
    public final int index;
    public final tv1 result;
    public final tv1 receiver;

    public DelegatingMeasureResult(tv1 receiver, mj1 state, int index, tv1 result, byte branch) {
        this.branch = branch;
        this.state = state;
        this.index = index;
        this.result = result;
        this.receiver = receiver;
    }

    /**
     * In both branches a, b, c, e, f and g return receiver's values, so branch changes only what d
     * does.
     */
    @Override
    public final int a() {
        switch (this.branch) {
            case 0: {
                return this.receiver.a();
            }
            default: {
                return this.receiver.a();
            }
        }
    }

    @Override
    public final int b() {
        switch (this.branch) {
            case 0: {
                return this.receiver.b();
            }
            default: {
                return this.receiver.b();
            }
        }
    }

    @Override
    public final Map c() {
        switch (this.branch) {
            case 0: {
                return this.receiver.c();
            }
            default: {
                return this.receiver.c();
            }
        }
    }

    /**
     * Both branches write index into state before calling result.d(), so the wrapped placement
     * already sees the new value.
     */
    @Override
    public final void d() {
        switch (this.branch) {
            case 0: {
                this.state.p = this.index;
                this.result.d();
                z82 slotIds = this.state.x;
                s82 handles = this.state.w;
                long[] metadata = handles.a;
                // Each long in metadata packs eight one-byte control markers, and lastGroup is the
                // index of the last word scanned. With a length-3 array, words 0 and 1 are
                // scanned, and an array shorter than 2 skips the scan entirely.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // skip groups in which no slot is occupied
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // The expression gives 8 for every word before lastGroup and 7 for
                            // lastGroup itself. With lastGroup 1, for example, group 0 - 1 = -1,
                            // ~(-1) = 0 and 0 >>> 31 = 0, giving 8 slots, while group 1 - 1 = 0,
                            // ~0 = -1 and -1 >>> 31 = 1, giving 7.
                            int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotsInGroup; slot++) {
                                // a control byte below 0x80 marks an occupied slot
                                if ((0xffL & word) < 128L) {
                                    // An entry's index is its word number times 8 plus its byte
                                    // position, so slot 3 of group 2 is entry 19.
                                    int entry = (group << 3) + slot;
                                    Object slotId = handles.b[entry];
                                    eo3 handle = (eo3) handles.c[entry];
                                    int position = slotIds.i(slotId);
                                    // An entry survives only when its id is found at a position
                                    // below state.p. With p = 3, for example, position 2 is kept,
                                    // while position 5 or a missing id (negative position) goes on
                                    // to removal.
                                    if (position < 0 || position >= this.state.p) {
                                        if (position >= 0) {
                                            Object unspecified = ed4.p;
                                            Object[] ids = slotIds.l;
                                            Object previous = ids[position];
                                            // When the id was found, its position in slotIds is
                                            // overwritten with ed4.p before the entry is dropped.
                                            ids[position] = unspecified;
                                        }
                                        // handle.a() is called only when state.u.b answers true
                                        // for this id, so some removed entries are dropped without
                                        // that call.
                                        if (this.state.u.b(slotId)) {
                                            handle.a();
                                        }
                                        handles.l(entry);
                                    }
                                }
                                // Shifting right by 8 brings the next slot's control byte into the
                                // low byte for the test above.
                                word >>= 8;
                            }
                            // Only the last group has fewer than 8 slots, so this stops the scan
                            // after lastGroup.
                            if (slotsInGroup != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // After the sweep, state.f receives state.o, not the index just stored in state.p.
                this.state.f(this.state.o);
                return;
            }
            // Any branch other than 0 stores index in state.o and calls state.f with it only when
            // state.l.s is null.
            default: {
                this.state.o = this.index;
                this.result.d();
                if (this.state.l.s == null) {
                    this.state.f(this.state.o);
                }
                return;
            }
        }
    }

    @Override
    public final yy0 e() {
        switch (this.branch) {
            case 0: {
                return this.receiver.e();
            }
            default: {
                return this.receiver.e();
            }
        }
    }

    @Override
    public final mz0 f() {
        switch (this.branch) {
            case 0: {
                return this.receiver.f();
            }
            default: {
                return this.receiver.f();
            }
        }
    }

    @Override
    public final yy0 g() {
        switch (this.branch) {
            case 0: {
                return this.receiver.g();
            }
            default: {
                return this.receiver.g();
            }
        }
    }
}
