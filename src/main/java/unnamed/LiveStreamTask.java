/*
 * A deferred action run through invoke, whose meaning is chosen by caseIndex; the five Object
 * slots are cast to different types in each case. Case 0 turns a list of DataRequest entries into
 * LiveStream objects and opens the stream that matches the chosen entry. Case 1 builds
 * ChannelEntry items from the state's stream list, stores them in StreamQueue at the selected
 * stream's position and starts playback through the ThemeConfig. Any other case writes a search
 * query into a SearchState and then calls a two-argument function with an item and a list. Every
 * case returns Unit.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.dalritix.app.data.LiveStream;
import tv.dalritix.app.data.SearchItem;

public final class LiveStreamTask implements Function0
{
    public final byte caseIndex;
    public final Object input;
    public final Object player;
    public final Object resolver;
    public final Object source;
    public final Object callback;

    /**
     * General constructor: the values must match the casts of the chosen case in invoke, or invoke
     * throws ClassCastException.
     */
    public LiveStreamTask( Object input, Object player, Object resolver, Object source, Object callback,
            byte caseIndex )
    {
        this.caseIndex = caseIndex;
        this.input = input;
        this.player = player;
        this.resolver = resolver;
        this.source = source;
        this.callback = callback;
    }

    /**
     * Typed constructor for case 1; it fixes caseIndex so the casts in that branch line up with
     * these parameter types.
     */
    public LiveStreamTask( Channel player, ThemeConfig callback, StreamRepository resolver, LiveStream input,
            State source )
    {
        this.caseIndex = 1;
        this.player = player;
        this.callback = callback;
        this.resolver = resolver;
        this.input = input;
        this.source = source;
    }

    @Override
    public final Object invoke()
    {
        byte currentCase = this.caseIndex;
        Object host = this.source;
        Object inputValue = this.input;

        switch ( currentCase )
        {
            case 0:
            {
                DataRequest channelClone = (DataRequest)host;
                ArrayList firstItemResult = (ArrayList)inputValue;
                // The capacity is only a hint: collectionSizeOrDefault gives the list's size and
                // uses 10 only for iterables of unknown size.
                ArrayList mappedEntries = new ArrayList( CollectionsKt.collectionSizeOrDefault( firstItemResult, 10 ) );

                int iterator = 0;
                for ( int size = firstItemResult.size(); iterator < size; ++iterator )
                {
                    Object element = firstItemResult.get( iterator );
                    DataRequest sourceEntry = (DataRequest)element;

                    // An id that does not parse as a long, such as an empty or non-numeric string,
                    // becomes stream id 0 instead of failing.
                    Long maybeStreamId = StringsKt.toLongOrNull( sourceEntry.getId() );
                    long finalStreamId = maybeStreamId != null ? maybeStreamId.longValue() : 0L;

                    // Only the id, name, logo and cover are carried over; the other LiveStream
                    // fields stay null.
                    mappedEntries.add( new LiveStream( finalStreamId, sourceEntry.getName(), sourceEntry.getLogoUrl(),
                            null, null, sourceEntry.getCoverUrl(), null ) );
                }

                Channel targetPlayer = (Channel)player;
                StreamRepository targetResolver = (StreamRepository)resolver;
                ThemeConfig targetCallback = (ThemeConfig)callback;

                // indexOf matches the original entries by equals, and mappedEntries was filled in
                // the same order, so that position also indexes the converted stream. A missing
                // entry falls back to the first stream, and an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                int offset = firstItemResult.indexOf( channelClone );
                LiveStream selectedStream = (LiveStream)mappedEntries.get( offset >= 0 ? offset : 0 );

                ComposablesKt.openStream( targetPlayer, targetResolver, mappedEntries, selectedStream, targetCallback,
                        channelClone.getName(), channelClone.getLogoUrl() );

                return Unit.INSTANCE;
            }

            case 1:
            {
                LiveStream streamModel = (LiveStream)inputValue;
                Channel activePlayer = StreamQueue.player;
                Channel mainPlayer = (Channel)player;

                State flowHolder = (State)source;
                // The state value is read again below to search for the selected id, and the index
                // found there is used in structuredEntries, so both reads are expected to give the
                // same list.
                Iterable flowPayload = (List)flowHolder.getValue();

                StreamRepository streamRepo = (StreamRepository)resolver;
                ArrayList structuredEntries = new ArrayList( CollectionsKt.collectionSizeOrDefault( flowPayload, 10 ) );

                for ( LiveStream item : (Iterable<LiveStream>) flowPayload )
                {
                    // Each queued entry gets its own playback URL from the repository, resolved
                    // against mainPlayer.
                    structuredEntries.add( new ChannelEntry( item.getStreamId(), item.getName(), item.getStreamIcon(),
                            streamRepo.liveStreamUrl( mainPlayer, item ) ) );
                }

                Iterator streamIterator = ( (List)flowHolder.getValue() ).iterator();

                // Matching is by stream id, and the first equal id wins. For example, ids [5, 7,
                // 9] with selected id 7 give index 1; if there is no match, the queue starts at 0.
                int matchingIndex = -1;
                int parseIndex = 0;

                while ( streamIterator.hasNext() )
                {
                    LiveStream currentCandidate = (LiveStream)streamIterator.next();
                    if ( currentCandidate.getStreamId() == streamModel.getStreamId() )
                    {
                        matchingIndex = parseIndex;
                        break;
                    }
                    ++parseIndex;
                }

                if ( matchingIndex < 0 )
                {
                    matchingIndex = 0;
                }

                // The queue is stored before play is called, so the playback side can already take
                // it through StreamQueue.takeQueueItem.
                StreamQueue.setQueue( mainPlayer, structuredEntries, matchingIndex );

                ThemeConfig playbackAction = (ThemeConfig)callback;
                String streamLink = streamRepo.liveStreamUrl( mainPlayer, streamModel );

                // The selected stream plays with its own resolved URL, its name and its icon.
                playbackAction.play( streamLink, streamModel.getName(), Boolean.TRUE, null, streamModel.getStreamIcon() );

                return Unit.INSTANCE;
            }

            default:
            {
                SearchState searchState = (SearchState)inputValue;
                String searchQuery = (String)player;

                // The query state is updated first, so anything the callback reads from it already
                // holds the new query.
                searchState.queryState.setValue( searchQuery );

                SearchItem item = (SearchItem)source;
                ( (Function2)resolver ).invoke( item, (List)callback );

                return Unit.INSTANCE;
            }
        }
    }
}
