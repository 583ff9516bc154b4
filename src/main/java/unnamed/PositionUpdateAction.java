/*
 * Deferred position update: getContent writes l = false, the position and the buffered value into
 * the object returned by player.F0(). It then passes that same object to the owner's listener.
 * When the listener from owner.l.g() is null, the values are stored and nobody is notified.
 */
package unnamed;

public final class PositionUpdateAction implements TrackAction {

    public final zs1 player;

    public final en2 owner;

    public final long positionUs;

    public final long bufferedUs;

    public PositionUpdateAction(zs1 player, long positionUs, long bufferedUs, en2 owner) {
        this.player = player;
        this.positionUs = positionUs;
        this.bufferedUs = bufferedUs;
        this.owner = owner;
    }

    @Override
    public final Object getContent() {
        zs1 player = this.player;
        player.F0().l = false;
        player.F0().m = this.positionUs;
        player.F0().n = this.bufferedUs;

        ActionFunction listener = this.owner.l.g();
        if (listener != null) {
            listener.invoke(player.F0());
        }
        return Unit.a;
    }
}
