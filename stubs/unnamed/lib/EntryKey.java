// Stand-in: Compose ImageVector (the icon of a settings row FileMetadata.render draws) under its renamed name; members the first-commit copies call.
package unnamed;

/** The build's ImageVector under the name ComposeCallWrapper gives it. */
public class EntryKey extends androidx.compose.ui.graphics.vector.ImageVector {
    public EntryKey(String name) {
        super(name, java.util.Collections.emptyList());
    }
}
