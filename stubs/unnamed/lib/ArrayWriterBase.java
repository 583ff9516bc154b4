// Stand-in: Compose runtime (Operation: a recorded change with its int and object argument counts) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class ArrayWriterBase {
    public final int ints;
    public final int objects;
    public final int kind;

    public ArrayWriterBase(int ints, int objects, int kind) {
        this.ints = ints;
        this.objects = objects;
        this.kind = kind;
    }

    /** The operation's step; each copy overrides the one its file names. */
    public void apply(ArgumentReader args, RenderScope applier, ValueHolder slots, PipelineState rememberManager, ItemSource errorContext) {
    }

    public void execute(ArgumentReader args, Pipe applier, ExecutionState slots, ControlFlow rememberManager, ItemSource errorContext) {
    }

    public void writeArrayElements(ArgumentReader args, ValueSink applier, SlotStack slots, WriterOptions rememberManager, ItemSource errorContext) {
    }
}
