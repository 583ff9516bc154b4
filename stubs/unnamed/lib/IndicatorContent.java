// Stand-in: Compose material3 (the indeterminate LinearProgressIndicator) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class IndicatorContent {
    /** LinearProgressIndicator(modifier, color, trackColor, strokeCap, gapSize). */
    public static void render(ModifierChain modifier, long color, long trackColor, int strokeCap, float gapSize, ComposeContext composer, int changed, int defaults) {
        androidx.compose.material3.LinearProgressKt.LinearProgressIndicator(modifier, color, trackColor, strokeCap, gapSize,
                (androidx.compose.runtime.Composer) composer, changed, defaults);
    }
}
