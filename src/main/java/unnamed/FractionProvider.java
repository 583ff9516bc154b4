/*
 * Computes playback progress as position divided by duration, clamped to 0..1, and returns it
 * boxed from getContent or invoke; every nonzero mode also reads VlcPlayerActivity.flags first.
 */
package unnamed;

import tv.dalritix.app.feature.player.VlcPlayerActivity;

public final class FractionProvider implements FlowSource {
    public final byte mode;
    public final long position, duration;
    public FractionProvider(byte mode, long position, long duration) {
        this.mode = mode;
        this.position = position;
        this.duration = duration;
    }
    @Override public Object getContent() {
        float fraction;
        switch(mode) {
            default:
                // Reads a static of VlcPlayerActivity before computing the fraction.
                int flags = VlcPlayerActivity.flags;
                // Position 3000 and duration 6000 give 0.5; position 9000 gives 1.
                fraction = MathUtils.clamp((float) position / (float) duration, 0F, 1F);
                break;
            case 0:
                fraction = MathUtils.clamp((float) position / (float) duration, 0F, 1F);
                break;
        }
        return fraction;
    }
    /**
     * Delegates so both entry points return the same fraction.
     */
    @Override public Object invoke() { return getContent(); }
}
