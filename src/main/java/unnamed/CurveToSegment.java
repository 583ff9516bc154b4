/*
 * Holds the six coordinates of a curve segment as an immutable value: three x,y pairs that equals,
 * hashCode and toString all handle in the same order x1, y1, x2, y2, x3, y3.
 */
package unnamed;

public final class CurveToSegment extends zl2
{
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;
    
    public CurveToSegment(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3) {
        // The superclass always receives 2 from this constructor.
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CurveToSegment)) {
            return false;
        }
        final CurveToSegment curveToSegment = (CurveToSegment)o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode, so equal objects always hash alike.
        return Float.compare(this.x1, curveToSegment.x1) == 0 && Float.compare(this.y1, curveToSegment.y1) == 0 && Float.compare(this.x2, curveToSegment.x2) == 0 && Float.compare(this.y2, curveToSegment.y2) == 0 && Float.compare(this.x3, curveToSegment.x3) == 0 && Float.compare(this.y3, curveToSegment.y3) == 0;
    }
    
    @Override
    public final int hashCode() {
        // The hash starts from x1's hash times 31, and hashStep with multiplier 31 folds in y1,
        // x2, y2 and x3 in turn before y3's hash is added. Reordering these steps changes every
        // hash value.
        final int start = Float.hashCode(this.x1) * 31;
        final int withY1 = MessageFormatter.hashStep(this.y1, start, 31);
        final int withX2 = MessageFormatter.hashStep(this.x2, withY1, 31);
        final int withY2 = MessageFormatter.hashStep(this.y2, withX2, 31);
        final int withX3 = MessageFormatter.hashStep(this.x3, withY2, 31);
        return Float.hashCode(this.y3) + withX3;
    }
    
    @Override
    public final String toString() {
        // Prints all six fields in declaration order, for example "CurveTo(x1=0.0, y1=1.0, x2=2.0,
        // y2=3.0, x3=4.0, y3=5.0)".
        return MessageFormatter.builder("CurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=").append(this.x2).append(", y2=").append(this.y2).append(", x3=").append(this.x3).append(", y3=").append(this.y3).append(")").toString();
    }
}
