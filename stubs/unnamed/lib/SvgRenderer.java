// Stand-in: AndroidSVG (SVGAndroidRenderer) internal under its renamed name; members the first-commit copies call.
// It sets up the canvas for the root's viewport and viewBox; the stand-in document has no elements to draw.
package unnamed;

import android.graphics.Canvas;

import java.util.Stack;

public final class SvgRenderer {
    /** The document's render dpi (SVG.getRenderDPI's default). */
    public static final float DPI = 96f;

    public Canvas canvas;
    public SvgDocument document;
    public RenderState state;
    public Stack stateStack;
    public Stack layerStack;
    public Stack clipStack;

    /** updateStyle(state, style): the state takes the style and its fill. */
    public void applyState(RenderState renderState, StyleConfig style) {
        renderState.style = style;
        renderState.fill = style.fill;
    }

    /** statePush: saves the canvas and the state. */
    public void begin() {
        canvas.save();
        stateStack.push(state);
        state = new RenderState(state);
    }

    /** statePop: restores the canvas and the state. */
    public void end() {
        canvas.restore();
        state = (RenderState) stateStack.pop();
    }

    /** Clips to the viewport and maps the viewBox into it, scaled to fit and centred (xMidYMid meet). */
    public void render(SvgRoot root, SvgRect viewPort, SvgRect viewBox, RenderHints hints) {
        if (viewPort.width == 0f || viewPort.height == 0f) {
            return;
        }
        canvas.clipRect(viewPort.x, viewPort.y, viewPort.x + viewPort.width, viewPort.y + viewPort.height);
        if (viewBox != null && viewBox.width > 0f && viewBox.height > 0f) {
            float scale = Math.min(viewPort.width / viewBox.width, viewPort.height / viewBox.height);
            canvas.translate(viewPort.x + (viewPort.width - viewBox.width * scale) / 2f,
                    viewPort.y + (viewPort.height - viewBox.height * scale) / 2f);
            canvas.scale(scale, scale);
            canvas.translate(-viewBox.x, -viewBox.y);
        }
    }

    /** The current font size in pixels (the style's, when given in px; else the default 16). */
    public float fontSize() {
        LengthValue size = state != null && state.style != null ? state.style.fontSize : null;
        return size != null && size.unit == 1 ? size.value : 16f;
    }
}
