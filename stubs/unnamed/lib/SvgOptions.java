// Stand-in: AndroidSVG (RenderOptions) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class SvgOptions {
    /** The viewport to render into (SvgRect); null for the whole canvas. */
    public Object viewBox;
    /** Extra CSS rules (a RuleSet) applied for this render only. */
    public Object clipPath;

    public SvgOptions(byte kind) {
    }
}
