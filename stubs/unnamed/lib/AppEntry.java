// Stand-in: Media3 AppInfoTable (an application entry of a DVB AIT: control code and URL) under its renamed name; members the first-commit copies call.
package unnamed;

public final class AppEntry implements MetadataEntry {
    public final int controlCode;
    public final String url;

    public AppEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }
}
