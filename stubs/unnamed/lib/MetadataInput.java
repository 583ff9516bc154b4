// Stand-in: Media3 MetadataInputBuffer (the input buffer a metadata decoder parses) under its renamed name.
package unnamed;

public class MetadataInput {
}
