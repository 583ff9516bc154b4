/*
 * Lazily flattens pending producers into one list. invoke runs each Function0 in the node's
 * selectedVideo list (mode 0) or selectedAudio list (any other mode) and concatenates their List
 * results in order. It then replaces that node list with an empty list so the same producers are
 * not run again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListMerger implements kotlin.jvm.functions.Function0 {

    public final byte mode;
    public final TrackState node;

    public ListMerger(TrackState node, byte mode) {
        this.mode = mode;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        ArrayList list;
        switch (mode) {
            case 0:
                List selectedVideo = this.node.selectedVideo;
                list = new ArrayList();
                // Size is read once, so sources added during the loop are not visited. Each
                // invoke result must be a List.
                for (int i = 0, selectedVideoSize = selectedVideo.size(); i < selectedVideoSize; i++) {
                    list.addAll((List) ((kotlin.jvm.functions.Function0) selectedVideo.get(i)).invoke());
                }
                // The list is cleared only after every producer has run, so a producer that throws
                // leaves the list in place. A second invoke returns an empty result.
                this.node.selectedVideo = java.util.Collections.emptyList();
                return list;
            default:
                List selectedAudio = this.node.selectedAudio;
                list = new ArrayList();
                for (int i2 = 0, selectedAudioSize = selectedAudio.size(); i2 < selectedAudioSize; i2++) {
                    list.addAll((List) ((kotlin.jvm.functions.Function0) selectedAudio.get(i2)).invoke());
                }
                this.node.selectedAudio = java.util.Collections.emptyList();
                return list;
        }
    }
}
