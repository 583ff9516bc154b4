// Stand-in: AndroidSVG (SVG.Svg, the root element) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class SvgRoot {
    public SvgRect viewBox;
    public RenderHints hints;
    public Boolean visible;
    /** The width and height attributes. */
    public FilterRef startFilter;
    public FilterRef endFilter;
}
