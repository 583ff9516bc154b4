// Stand-in: Compose foundation (PaddingValues) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface PaddingSpec {
    float startPadding(LayoutDirection layoutDirection);

    float topPadding();

    float endPadding(LayoutDirection layoutDirection);

    float bottomPadding();
}
