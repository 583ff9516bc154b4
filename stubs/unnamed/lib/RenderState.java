// Stand-in: AndroidSVG (SVGAndroidRenderer.RendererState) internal under its renamed name; members the first-commit copies call.
package unnamed;

public final class RenderState {
    public StyleConfig style;
    public Object fill;
    public Boolean visible;

    public RenderState() {
    }

    public RenderState(RenderState other) {
        this.style = other.style;
        this.fill = other.fill;
        this.visible = other.visible;
    }
}
