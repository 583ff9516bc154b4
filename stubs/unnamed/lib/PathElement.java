// Stand-in: AndroidSVG (CSSParser.Rule) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class PathElement {
    /** Where the rule comes from (CSSParser.Source): 2 for RenderOptions. */
    public final int kind;

    public PathElement(int kind) {
        this.kind = kind;
    }
}
