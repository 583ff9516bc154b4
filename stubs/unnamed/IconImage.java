// Stand-in: Compose's ImageVector under the name the player's Java code gives it; Kotlin keeps its typealias.
package unnamed;

public class IconImage extends androidx.compose.ui.graphics.vector.ImageVector {
    public IconImage(String name) {
        super(name, java.util.Collections.emptyList());
    }
}
