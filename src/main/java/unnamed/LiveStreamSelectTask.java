/*
 * Turns a list of live streams into a playback queue, or hands the list to openLiveStream. In
 * modes 1 and 2, every stream becomes a ChannelEntry holding its id, name, icon and the URL the
 * repository builds for the channel. The selected stream's position, found by id, becomes the
 * queue's start, and the callback then plays the selected stream's own URL. Modes 1 and 2 reach
 * the same result and differ only in whether the position is searched before or after the entries
 * are built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tv.dalritix.app.data.LiveStream;

/**
 * The mode is fixed by the constructor. Mode 0 calls openLiveStream. Modes 1 and 2 queue every
 * stream, start the queue at the selected one and invoke the callback for it.
 */
public final class LiveStreamSelectTask implements Function0 {
    /**
     * Chosen solely by which constructor is used; the three constructors take the same five values
     * in different parameter orders.
     */
    public final byte stateIndex;
    public final List streams;
    public final Channel context;
    public final ThemeConfig callback;
    public final StreamRepository resolver;
    public final LiveStream selectedStream;

    @Override
    public final Object invoke() {
        LiveStream liveStream;
        switch (this.stateIndex) {
            case 0:
                ComposablesKt.openLiveStream(this.context, this.resolver, this.streams, this.selectedStream, this.callback);
                return Unit.INSTANCE;
            case 1:
                liveStream = this.selectedStream;
                Channel player = StreamQueue.player;
                Channel channel = this.context;
                List list = this.streams;
                StreamRepository streamRepository = this.resolver;
                Iterable<LiveStream> iterable = list;
                // Presized with the list's size, or with 10 when the iterable is not a Collection.
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (LiveStream stream : iterable) {
                    // The repository builds one URL per stream here, so n streams call
                    // liveStreamUrl n times, plus once more for play.
                    arrayList.add(new ChannelEntry(stream.getStreamId(), stream.getName(), stream.getStreamIcon(), streamRepository.liveStreamUrl(channel, stream)));
                }
                int i = -1;
                int position = 0;
                // Matching is by stream id, not equals, and the first match wins: with ids 5, 9
                // and 12 and 9 selected, the position is 1.
                for (LiveStream stream : iterable) {
                    if (stream.getStreamId() == liveStream.getStreamId()) {
                        i = position;
                        break;
                    } else {
                        position++;
                    }
                }
                // Math.max maps a miss (-1) to 0, so a selected stream absent from the list still
                // plays while the queue starts at its first entry. An empty list gives an empty
                // queue at 0.
                StreamQueue.setQueue(channel, (List) arrayList, Math.max(0, i));
                this.callback.play(this.resolver.liveStreamUrl(channel, liveStream), liveStream.getName(), Boolean.TRUE, null, liveStream.getStreamIcon());
                return Unit.INSTANCE;
            default:
                StreamRepository repository = this.resolver;
                Channel target = this.context;
                List streamList = this.streams;
                LiveStream selected = this.selectedStream;
                i = -1;
                int index = 0;
                // Same id search as mode 1, done here before the entries are built.
                for (LiveStream stream : (List<LiveStream>) streamList) {
                    if (stream.getStreamId() == selected.getStreamId()) {
                        i = index;
                        break;
                    } else {
                        index++;
                    }
                }
                i = Math.max(0, i);
                Channel queuePlayer = StreamQueue.player;
                Collection entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(streamList, 10));
                for (LiveStream stream : (List<LiveStream>) streamList) {
                    entries.add(new ChannelEntry(stream.getStreamId(), stream.getName(), stream.getStreamIcon(), repository.liveStreamUrl(target, stream)));
                }
                StreamQueue.setQueue(target, (List) entries, i);
                this.callback.play(this.resolver.liveStreamUrl(target, selected), selected.getName(), Boolean.TRUE, null, selected.getStreamIcon());
                return Unit.INSTANCE;
        }
    }

    /**
     * The parameter order Channel, List, ThemeConfig, StreamRepository, LiveStream selects mode 1.
     */
    public LiveStreamSelectTask(Channel context, List streams, ThemeConfig callback, StreamRepository resolver, LiveStream selectedStream) {
        this.stateIndex = (byte) 1;
        this.context = context;
        this.streams = streams;
        this.callback = callback;
        this.resolver = resolver;
        this.selectedStream = selectedStream;
    }

    /**
     * Taking the List first selects mode 2.
     */
    public LiveStreamSelectTask(List list, Channel context, ThemeConfig callback, StreamRepository resolver, LiveStream liveStream) {
        this.stateIndex = 2;
        this.streams = list;
        this.context = context;
        this.callback = callback;
        this.resolver = resolver;
        this.selectedStream = liveStream;
    }

    /**
     * Taking Channel then StreamRepository selects mode 0, which passes the fields on to
     * openLiveStream.
     */
    public LiveStreamSelectTask(Channel context, StreamRepository resolver, List streams, LiveStream selectedStream, ThemeConfig callback) {
        this.stateIndex = 0;
        this.context = context;
        this.resolver = resolver;
        this.streams = streams;
        this.selectedStream = selectedStream;
        this.callback = callback;
    }
}
