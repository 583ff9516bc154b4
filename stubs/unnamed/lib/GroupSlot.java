// Stand-in: Media3 (StreamKey) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class GroupSlot {
    public final int groupIndex;
    public final int streamIndex;

    public GroupSlot(int groupIndex, int streamIndex) {
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
    }
}
