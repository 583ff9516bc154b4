/*
 * Stores six floats passed to the constructor as three dx and dy pairs, and calls zl2's
 * constructor with 2. Equality, hashing and text output all use every float in the same order:
 * dx1, dy1, dx2, dy2, dx3, dy3.
 */
package unnamed;

public final class RelativeCurveTo extends zl2 {
    public final float dx1;
    public final float dx2;
    public final float dx3;
    public final float dy1;
    public final float dy2;
    public final float dy3;

    public RelativeCurveTo(float f, float f2, float f3, float f4, float f5, float f6) {
        super(2);
        this.dx1 = f;
        this.dy1 = f2;
        this.dx2 = f3;
        this.dy2 = f4;
        this.dx3 = f5;
        this.dy3 = f6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo relativeCurveTo = (RelativeCurveTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so equality
        // follows bit-level float values rather than ==.
        return Float.compare(this.dx1, relativeCurveTo.dx1) == 0 && Float.compare(this.dy1, relativeCurveTo.dy1) == 0 && Float.compare(this.dx2, relativeCurveTo.dx2) == 0 && Float.compare(this.dy2, relativeCurveTo.dy2) == 0 && Float.compare(this.dx3, relativeCurveTo.dx3) == 0 && Float.compare(this.dy3, relativeCurveTo.dy3) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from dx1 times 31, folds in each later float through MessageFormatter.a with 31,
        // and adds dy3's hash last.
        return Float.hashCode(this.dy3) + MessageFormatter.a(this.dx3, MessageFormatter.a(this.dy2, MessageFormatter.a(this.dx2, MessageFormatter.a(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The remaining appends add dx2 through dy3 with their labels and close with a
        // parenthesis.
        StringBuilder builder = MessageFormatter.j("RelativeCurveTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=");
        builder.append(this.dx2);
        builder.append(", dy2=");
        builder.append(this.dy2);
        builder.append(", dx3=");
        builder.append(this.dx3);
        builder.append(", dy3=");
        builder.append(this.dy3);
        builder.append(')');
        return builder.toString();
    }
}
