/*
 * Stores the resume result, sets the top bit of label, then calls owner.a again with six nulls and
 * this object. The L$ and I$0 fields carry values between calls.
 */
package unnamed;

public final class SuspendingContinuation extends j30 {
    public hk3 L$0;
    public wy L$1;
    public x91 L$2;
    public Object L$3;
    public yg2 L$4;
    public r4 L$5;
    public int I$0;
    public Object result;
    public int label;
    public final vm0 owner;

    public SuspendingContinuation(vm0 owner, j30 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.j30
    public final Object p(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, null, null, null, null, null, this);
    }
}
