// Stand-in: Compose foundation (LazyLayoutMeasureScope: MeasureScope's layout and Density's conversions under their R8 names) internal under its renamed name; members the first-commit copies call.
package unnamed;

import java.util.Map;

public interface uv1 {
    /** layout(width, height, alignmentLines, placementBlock). */
    tv1 E(int width, int height, Map alignmentLines, yy0 placementBlock);

    /** layout(width, height, alignmentLines, rulers, placementBlock). */
    tv1 j0(int width, int height, Map alignmentLines, yy0 rulers, yy0 placementBlock);

    ii1 getLayoutDirection();

    /** density. */
    float a();

    /** fontScale. */
    float S();

    /** isLookingAhead. */
    boolean V();

    long F(float dp);

    float K(int value);

    float N(float value);

    float Z(float sp);

    int m0(float value);

    long o(float value);

    long p(long value);

    long s0(long value);

    float t(long value);

    float v0(long value);
}
