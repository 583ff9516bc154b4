// Stand-in: Compose foundation (LazyListState: the first visible item and its offset; x is its Saver) internal under its renamed name; members the first-commit copies call.
package unnamed;

import java.util.Arrays;
import java.util.List;

public class om1 {
    public static final w13 x = new w13() {
        @Override
        public Object save(Object value) {
            om1 state = (om1) value;
            return Arrays.asList(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset);
        }

        @Override
        public Object restore(Object saved) {
            List list = (List) saved;
            return new om1((Integer) list.get(0), (Integer) list.get(1));
        }
    };

    public int firstVisibleItemIndex;
    public int firstVisibleItemScrollOffset;

    public om1(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
    }
}
