/*
 * Deferred page load. getContent builds a client copy that carries the request key and the page
 * index, passes it to the repository, then increments the shared vector. invoke runs the same
 * work.
 */
package unnamed;

import kotlin.Unit;

public final class LoadPageTask implements FlowSource {
    public final Repository repository;
    public final HttpClient client;
    public final PageRequest request;
    public final int index;
    public final FloatVector vector;

    public LoadPageTask(Repository repository, HttpClient client, PageRequest request, int index, FloatVector vector) {
        super();
        this.repository = repository;
        this.client = client;
        this.request = request;
        this.index = index;
        this.vector = vector;
    }

    @Override
    public final Object getContent() {
        final PayloadBuilder builder = this.client.newBuilder().setPageQuery(new PageQuery(this.request.key, this.index));
        HttpClient call = builder.build();
        this.repository.update(call);
        TrackSheetKt.increment(this.vector);
        // Unit is returned because the work is done only through side effects.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        return getContent();
    }
}
