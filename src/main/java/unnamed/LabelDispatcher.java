/*
 * Wraps an upstream Scope and forwards collect to it, putting a z60 around the downstream
 * collector. The label byte chosen at construction picks which z60 variant wraps the collector.
 * Labels 1 to 8 use variant label + 2, label 0 uses 1, label 9 uses 2, and labels 10 to 14 use 12,
 * 14, 15, 16 and 17. Every other byte uses 18. Every branch returns the upstream result unchanged
 * when it is the suspension marker, so the caller suspends. Otherwise it returns Unit.a to signal
 * that collection completed.
 */
package unnamed;

public final class LabelDispatcher implements Scope {
    /**
     * Selects the z60 variant. Values above 14, and negative byte values, all fall to the default
     * branch.
     */
    public final byte label;
    public final Scope delegate;

    public LabelDispatcher(Scope mapped, byte label) {
        this.label = label;
        this.delegate = mapped;
    }

    @Override
    public final Object collect(ResponseEnvelope collector, Continuation completion) {
        byte label = this.label;
        Object suspendingMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        Scope upstream = this.delegate;
        switch (label) {
            case 0: {
                Object emitResult = upstream.collect(new z60(collector, (byte) 1), completion);
                // COROUTINE_SUSPENDED must be passed back untouched so the coroutine machinery
                // suspends; any other upstream result means collection finished and is normalised
                // to Unit.a.
                if (emitResult != suspendingMarker) {
                    emitResult = Unit.a;
                }
                return emitResult;
            }
            case 1: {
                Object emitResult = upstream.collect(new z60(collector, (byte) 3), completion);
                if (emitResult != suspendingMarker) {
                    emitResult = Unit.a;
                }
                return emitResult;
            }
            case 2: {
                Object emitResult = upstream.collect(new z60(collector, (byte) 4), completion);
                if (emitResult != suspendingMarker) {
                    emitResult = Unit.a;
                }
                return emitResult;
            }
            case 3: {
                Object emitResult = upstream.collect(new z60(collector, (byte) 5), completion);
                if (emitResult != suspendingMarker) {
                    emitResult = Unit.a;
                }
                return emitResult;
            }
            case 4: {
                Object emitResult = upstream.collect(new z60(collector, (byte) 6), completion);
                if (emitResult != suspendingMarker) {
                    emitResult = Unit.a;
                }
                return emitResult;
            }
            case 5: {
                Object emitResult = upstream.collect(new z60(collector, (byte) 7), completion);
                if (emitResult != suspendingMarker) {
                    emitResult = Unit.a;
                }
                return emitResult;
            }
            case 6: {
                Object emitResult = upstream.collect(new z60(collector, (byte) 8), completion);
                if (emitResult != suspendingMarker) {
                    emitResult = Unit.a;
                }
                return emitResult;
            }
            case 7: {
                Object emitResult = upstream.collect(new z60(collector, (byte) 9), completion);
                if (emitResult != suspendingMarker) {
                    emitResult = Unit.a;
                }
                return emitResult;
            }
            case 8: {
                Object emitResult = upstream.collect(new z60(collector, (byte) 10), completion);
                if (emitResult != suspendingMarker) {
                    emitResult = Unit.a;
                }
                return emitResult;
            }
            case 9: {
                // Label 9 maps to variant 2, outside the label + 2 pattern used by labels 1 to 8.
                Object emitResult = upstream.collect(new z60(collector, (byte) 2), completion);
                if (emitResult != suspendingMarker) {
                    emitResult = Unit.a;
                }
                return emitResult;
            }
            case 10: {
                // From label 10 on, the mapping skips variants 11 and 13: 10 maps to 12 and 11
                // maps to 14.
                Object emitResult = upstream.collect(new z60(collector, (byte) 12), completion);
                if (emitResult != suspendingMarker) {
                    emitResult = Unit.a;
                }
                return emitResult;
            }
            case 11: {
                Object emitResult = upstream.collect(new z60(collector, (byte) 14), completion);
                if (emitResult != suspendingMarker) {
                    emitResult = Unit.a;
                }
                return emitResult;
            }
            case 12: {
                Object emitResult = upstream.collect(new z60(collector, (byte) 15), completion);
                if (emitResult != suspendingMarker) {
                    emitResult = Unit.a;
                }
                return emitResult;
            }
            case 13: {
                Object emitResult = upstream.collect(new z60(collector, (byte) 16), completion);
                if (emitResult != suspendingMarker) {
                    emitResult = Unit.a;
                }
                return emitResult;
            }
            case 14: {
                Object emitResult = upstream.collect(new z60(collector, (byte) 17), completion);
                if (emitResult != suspendingMarker) {
                    emitResult = Unit.a;
                }
                return emitResult;
            }
            default: {
                // Reached by label 15 and by any other byte value not listed above.
                Object emitResult = upstream.collect(new z60(collector, (byte) 18), completion);
                if (emitResult != suspendingMarker) {
                    emitResult = Unit.a;
                }
                return emitResult;
            }
        }

    }
}
