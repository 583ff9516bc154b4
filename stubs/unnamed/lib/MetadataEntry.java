// Stand-in: Media3 Metadata.Entry (one entry of decoded metadata) under its renamed name.
package unnamed;

public interface MetadataEntry {
}
