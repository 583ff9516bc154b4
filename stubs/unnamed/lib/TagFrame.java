// Stand-in: Media3 (Id3Frame, a Metadata.Entry) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class TagFrame {
    public final String id;

    public TagFrame(String id) {
        this.id = id;
    }

    /** populateMediaMetadata: an entry adds nothing unless it says so. */
    public void appendTo(MetadataBuilder builder) {
    }
}
