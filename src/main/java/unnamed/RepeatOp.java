/*
 * Flushes the pipe as many times as the integer in argument slot 0 says; a count of zero or less
 * flushes nothing.
 */
package unnamed;

public final class RepeatOp extends ArrayWriterBase {
    public static final RepeatOp REPEAT = new RepeatOp(1, 0, 2);

    public RepeatOp(int first, int second, int third) { super(first, second, third); }

    @Override
    public final void execute(ArgumentReader reader, Pipe pipe, ExecutionState state, ControlFlow flow, ItemSource source) {
        int count = reader.readInt(0);
        for (int i = 0; i < count; i++) {
            pipe.flush();
        }
    }
}
