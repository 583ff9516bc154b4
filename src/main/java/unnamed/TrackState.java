/*
 * Holds a track snapshot: video, audio and text group lists fixed at construction, plus selected
 * video and audio lists that can be reassigned. Two kotlin.Lazy values, each built from a
 * ListMerger over this object, compute at most once, on first access.
 */
package unnamed;

import java.util.List;

public final class TrackState {

    public final List videoGroups;

    public final List audioGroups;

    public final List textGroups;

    public List selectedVideo;

    public List selectedAudio;

    public final kotlin.Lazy videoLazy;

    public final kotlin.Lazy audioLazy;

    public TrackState(List videoGroups, List audioGroups, List textGroups, List selectedVideo, List selectedAudio) {
        this.videoGroups = videoGroups;
        this.audioGroups = audioGroups;
        this.textGroups = textGroups;
        this.selectedVideo = selectedVideo;
        this.selectedAudio = selectedAudio;
        ListMerger videoMerger = new ListMerger(this, (byte) 0);
        this.videoLazy = kotlin.LazyKt.lazy(videoMerger);
        ListMerger audioMerger = new ListMerger(this, (byte) 1);
        this.audioLazy = kotlin.LazyKt.lazy(audioMerger);
    }
}
