/*
 * Function reference for SemaphoreSupport's createSegment, whose JVM signature takes a long id and
 * a previous segment. Invoking it builds a new PermitSegment from those two arguments.
 */
package unnamed;

public final class CreateSegmentReference extends FunctionReferenceBase implements SuspendFunction2 {
    public static final CreateSegmentReference CREATE_SEGMENT = new CreateSegmentReference(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public CreateSegmentReference(int i, Class<?> cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The id may arrive as any Number and is narrowed with longValue; the third PermitSegment
        // argument is always 0.
        long longValue = ((Number) object).longValue();
        PermitSegment previous = (PermitSegment) object2;
        int capacity = SemaphoreSupport.segmentCapacity;
        return new PermitSegment(longValue, previous, 0);
    }
}
