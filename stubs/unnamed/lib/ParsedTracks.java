// Stand-in: Media3 Metadata (the entries one metadata buffer decodes to) under its renamed name; members the first-commit copies call.
package unnamed;

import java.util.List;

public final class ParsedTracks {
    public final MetadataEntry[] entries;

    public ParsedTracks(MetadataEntry... entries) {
        this.entries = entries;
    }

    public ParsedTracks(List<? extends MetadataEntry> entries) {
        this.entries = entries.toArray(new MetadataEntry[0]);
    }
}
