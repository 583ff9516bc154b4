// Stand-in: Compose foundation (PaddingValues) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ContentPadding extends PaddingSpec {
}
