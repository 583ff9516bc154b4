package unnamed;

import java.util.List;

/** Stand-in: kotlin.collections.EmptyList under its renamed name (l = the empty list). */
public final class gm0 {
    public static final List l = kotlin.collections.CollectionsKt.emptyList();
}
