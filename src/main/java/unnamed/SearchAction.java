/*
 * Runs one of two search actions, chosen by the variant byte; the viewModel and item fields are
 * cast to different types in each case.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tv.dalritix.app.data.SearchItem;

public final class SearchAction implements FlowSource {
    public final boolean $$removeFromCache;
    public final Object $item;
    public final byte $switch;
    public final Object $viewModel;

    public SearchAction(byte variant, Object viewModel, Object item, boolean removeFromCache) {
        this.$switch = variant;
        this.$$removeFromCache = removeFromCache;
        this.$viewModel = viewModel;
        this.$item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.$switch) {
            case 0:
                // Variant 0: when the flag is set, it looks up the string key in the owner's table
                // while holding the owner's monitor.
                Holder holder = (Holder) this.$viewModel;
                String str = (String) this.$item;
                if (this.$$removeFromCache) {
                    Owner owner = (Owner) holder.owner;
                    Monitor monitor = (Monitor) owner.monitor;
                    synchronized (monitor) {
                        Entry entry = (Entry) ((s82) owner.table).k(str);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any other variant treats viewModel as a one-argument callback and passes it the
                // search item, but only when the flag is false.
                Function1 callback = (Function1) this.$viewModel;
                SearchItem searchItem = (SearchItem) this.$item;
                if (!this.$$removeFromCache) {
                    callback.invoke(searchItem);
                }
                return Unit.INSTANCE;
        }
    }
}
