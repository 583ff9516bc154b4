// Stand-in: Media3 EventMessage (an emsg box: scheme, value, duration, id, payload) under its renamed name; members the first-commit copies call.
package unnamed;

public final class EventRecord implements MetadataEntry {
    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public EventRecord(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }
}
