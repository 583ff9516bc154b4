/*
 * Playback callback whose refresh and next defaults both lead to onChanged, so one method handles
 * both; update, timeout and skipping have defaults.
 */
package unnamed;

public interface PlaybackListener extends PlayerCallback
{

    void onChanged();


    void onEvent( PlaybackEvent event, PassMode passMode, long remainingMillis );


    default void onUpdate()
    {
    }


    @Override
    default void onRefresh()
    {
        onChanged();
    }


    default void onNext()
    {
        onChanged();
    }


    default long getDefaultTimeout()
    {
        int marker = Defaults.MARKER;
        return Defaults.TIMEOUT_MS;
    }


    default boolean canSkip()
    {
        return false;
    }
}
