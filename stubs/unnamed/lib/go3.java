// Stand-in: Compose UI (SubcomposeMeasureScope: r is subcompose) internal under its renamed name; members the first-commit copies call.
package unnamed;

import java.util.List;

public interface go3 extends uv1 {
    List r(mz0 content, Object slotId);
}
