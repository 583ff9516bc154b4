package unnamed;

import java.util.Collections;
import java.util.Map;

/** Stand-in: the empty alignment-line map a Compose layout result takes, under its renamed name. */
public final class Alignments {
    public static final Map EMPTY_LINES = Collections.emptyMap();
}
