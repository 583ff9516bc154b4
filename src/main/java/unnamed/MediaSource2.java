/*
 * Contract for a media source: an event source plus a duration and a track selection looked up for
 * each media item.
 */
package unnamed;

public interface MediaSource2
{

    rr3 getEventSource();

    long getDuration( hi1 mediaItem );

    tz2 getTrackSelection( hi1 mediaItem );
}
