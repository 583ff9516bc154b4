// Stand-in: Media3 HLS (HlsMultivariantPlaylist.Variant) internal under its renamed name; members the first-commit copies call.
package unnamed;

public class PlaylistEntry {
    public final android.net.Uri url;

    public PlaylistEntry(android.net.Uri url) {
        this.url = url;
    }
}
