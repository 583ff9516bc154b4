/*
 * Draws an SVG document onto a canvas at a fixed reported size and reports itself as opaque. Each
 * draw builds a new renderer and fills in default options. It temporarily adds the options' rules
 * to the document's shared list and seeds the renderer's state stacks. It then applies the root's
 * visibility and its start and end filters, renders the root, and removes the added rules by kind.
 */
package unnamed;

import android.graphics.Canvas;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public final class SvgDrawable implements Dispatcher {
    public final SvgDocument svg;
    public final SvgOptions options;
    public final int width;
    public final int height;

    public SvgDrawable(SvgDocument svgDocument, SvgOptions svgOptions, int width, int height) {
        this.svg = svgDocument;
        this.options = svgOptions;
        this.width = width;
        this.height = height;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public final void draw(Canvas canvas) {
        int i;
        SvgDocument svgDocument = this.svg;
        AtomicCounter atomicCounter = (AtomicCounter) svgDocument.state;
        i = 0;
        SvgOptions svgOptions = this.options;
        // A missing viewBox becomes the canvas bounds, so a 1920 by 1080 canvas gives (0, 0, 1920,
        // 1080); when options were supplied this is written into them, so later draws keep the
        // first canvas size.
        if (svgOptions == null) {
            svgOptions = new SvgOptions((byte) 0);
        }
        if (((SvgRect) svgOptions.viewBox) == null) {
            svgOptions.viewBox = new SvgRect(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight());
        }
        SvgRenderer svgRenderer = new SvgRenderer();
        svgRenderer.canvas = canvas;
        svgRenderer.document = svgDocument;
        SvgRoot svgRoot = (SvgRoot) svgDocument.root;
        // Returning here, before any rules are pushed, leaves nothing to clean up for an empty
        // document.
        if (svgRoot == null) {
            Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.");
            return;
        }
        SvgRect svgRect = svgRoot.viewBox;
        RenderHints renderHints = svgRoot.hints;
        AtomicCounter atomicCounter2 = (AtomicCounter) svgOptions.clipPath;
        if (atomicCounter2 != null) {
            ArrayList arrayList = (ArrayList) atomicCounter2.items;
            // Only a non-empty rule list is pushed, the same test the cleanup applies.
            if ((arrayList != null ? arrayList.size() : 0) > 0) {
                atomicCounter.push(atomicCounter2);
            }
        }
        svgRenderer.state = new RenderState();
        svgRenderer.stateStack = new Stack();
        svgRenderer.applyState((RenderState) svgRenderer.state, StyleConfig.defaults());
        RenderState renderState = (RenderState) svgRenderer.state;
        // The bottom stack entry is built from the default state with no fill and visible set to
        // false, before the root's own visibility is applied.
        renderState.fill = null;
        renderState.visible = false;
        ((Stack) svgRenderer.stateStack).push(new RenderState(renderState));
        svgRenderer.layerStack = new Stack();
        svgRenderer.clipStack = new Stack();
        Boolean bool = svgRoot.visible;
        if (bool != null) {
            ((RenderState) svgRenderer.state).visible = bool;
        }
        svgRenderer.begin();
        // The filters adjust x and y on a new rect, so the options' viewBox stays as it was set.
        SvgRect svgRect2 = new SvgRect((SvgRect) svgOptions.viewBox);
        FilterRef filterRef = svgRoot.startFilter;
        if (filterRef != null) {
            svgRect2.x = filterRef.resolve(svgRenderer, svgRect2.x);
        }
        FilterRef filterRef2 = svgRoot.endFilter;
        if (filterRef2 != null) {
            svgRect2.y = filterRef2.resolve(svgRenderer, svgRect2.y);
        }
        svgRenderer.render(svgRoot, svgRect2, svgRect, renderHints);
        svgRenderer.end();
        // Drop the rules that were added from the options for this render.
        AtomicCounter atomicCounter3 = (AtomicCounter) svgOptions.clipPath;
        if (atomicCounter3 != null) {
            ArrayList arrayList2 = (ArrayList) atomicCounter3.items;
            // Removal goes by kind, so every item of kind 2 in the document's list is dropped,
            // whichever draw added it.
            if ((arrayList2 != null ? arrayList2.size() : i) > 0) {
                ArrayList arrayList3 = (ArrayList) atomicCounter.items;
                if (arrayList3 != null) {
                    Iterator it = arrayList3.iterator();
                    while (it.hasNext()) {
                        if (((PathElement) it.next()).kind == 2) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final long getRenderFlags() {
        return 2048;
    }
}
