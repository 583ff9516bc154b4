/*
 * A tv1 whose results never depend on its byte tag. Both a() and b() return 0 in every branch, c()
 * always returns hm0.l, and d() does nothing. LayoutDefaults builds one with tag 1 to supply an
 * empty size.
 */
package unnamed;

import java.util.Map;

public final class FixedSizePolicy implements tv1 {
    public final byte $r8$classId;

    /**
     * The tag only picks a switch branch. Because every branch behaves the same, any byte value
     * gives identical results.
     */
    public FixedSizePolicy(byte b) {
        this.$r8$classId = b;
    }

    private final void noopOne() {
    }

    private final void noopTwo() {
    }

    private final void noopThree() {
    }

    @Override // unnamed.tv1
    public final int a() {
        switch (this.$r8$classId) {
            case 0:
                return 0;
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    @Override // unnamed.tv1
    public final int b() {
        switch (this.$r8$classId) {
            case 0:
                return 0;
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    @Override // unnamed.tv1
    public final Map c() {
        switch (this.$r8$classId) {
        }
        return hm0.l;
    }

    @Override // unnamed.tv1
    public final void d() {
        switch (this.$r8$classId) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
