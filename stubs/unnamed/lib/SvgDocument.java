// Stand-in: AndroidSVG (SVG, the parsed document) under its renamed name; members the first-commit copies call.
package unnamed;

public final class SvgDocument {
    /** The CSS rules of the document's style sheets (a RuleSet). */
    public Object state = new AtomicCounter(null);
    /** The root svg element (SvgRoot); null for an empty document. */
    public Object root;
}
