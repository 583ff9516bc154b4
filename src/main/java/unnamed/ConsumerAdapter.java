/*
 * Adapts a PlayerEngine to an event consumer that treats each payload as a LifecycleListener.
 * According to kind, it binds the listener to the engine's primary object or unbinds it from the
 * secondary one.
 */
package unnamed;

public final class ConsumerAdapter implements EventConsumer
{
    public final byte kind;
    public final PlayerEngine source;

    public ConsumerAdapter( PlayerEngine engine, byte kindValue )
    {
        this.kind = kindValue;
        this.source = engine;
    }

    @Override
    public void accept( final Object payload )
    {
        byte currentKind = this.kind;
        PlayerEngine sourceInstance = this.source;

        LifecycleListener listener = (LifecycleListener) payload;

        // Only kind 2 binds; every other value, including 0, takes the unbind path.
        switch ( currentKind )
        {
            case 2:
                listener.onBind( sourceInstance.primary );
                return;

            default:
                listener.onUnbind( sourceInstance.secondary );
                return;
        }
    }
}
