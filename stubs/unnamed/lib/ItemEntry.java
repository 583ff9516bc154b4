// Stand-in: Media3 HLS (HlsMultivariantPlaylist.Rendition) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class ItemEntry {
    public final android.net.Uri url;

    public ItemEntry(android.net.Uri url) {
        this.url = url;
    }
}
