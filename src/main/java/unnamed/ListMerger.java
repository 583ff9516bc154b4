package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListMerger implements FlowSource {

    public final byte mode;
    public final TrackState node;

    public ListMerger(TrackState node, byte mode) {
        this.mode = mode;
        this.node = node;
    }

    @Override
    public final Object getContent() {
        ArrayList list;
        switch (mode) {
            case 0:
                List selectedVideo = this.node.selectedVideo;
                list = new ArrayList();
                // Size is read once, so sources added during the loop are not visited. Each
                // getContent result must be a List.
                for (int i = 0, selectedVideoSize = selectedVideo.size(); i < selectedVideoSize; i++) {
                    mw.Y0(list, (List) ((FlowSource) selectedVideo.get(i)).getContent());
                }
                // Replaced only after all sources were read.
                this.node.selectedVideo = gm0.l;
                return list;
            default:
                List selectedAudio = this.node.selectedAudio;
                list = new ArrayList();
                for (int i2 = 0, selectedAudioSize = selectedAudio.size(); i2 < selectedAudioSize; i2++) {
                    mw.Y0(list, (List) ((FlowSource) selectedAudio.get(i2)).getContent());
                }
                this.node.selectedAudio = gm0.l;
                return list;
        }
    }
}
