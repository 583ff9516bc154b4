// Stand-in: Compose foundation (WindowInsets) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface WindowInsetsProvider {
    int getTop(Density density);

    int getRight(Density density, LayoutDirection layoutDirection);

    int getBottom(Density density);

    int getLeft(Density density, LayoutDirection layoutDirection);
}
