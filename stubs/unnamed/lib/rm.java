package unnamed;

/** Stand-in: Compose BlockGraphicsLayerModifier under its renamed name: the node holding the layer block z. */
public final class rm extends s42 {
    public yy0 z;

    public rm(yy0 z) {
        this.z = z;
    }
}
