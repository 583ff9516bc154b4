/*
 * Operation that takes its first argument as a TrackAction and appends it to the pipeline state's
 * sink; its other parameters are not used.
 */
package unnamed;

public final class LocalProviderNode extends ArrayWriterBase {
    /**
     * Shared instance; the three constructor values go straight to ArrayWriterBase.
     */
    public static final LocalProviderNode DEFAULT = new LocalProviderNode(0, 1, 1);


    public LocalProviderNode(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void apply(ArgumentReader args, RenderScope scope, ValueHolder holder, PipelineState state, ItemSource source) {
        TrackAction action = (TrackAction) args.getArgument(0);
        state.sink.add(action);
    }
}
