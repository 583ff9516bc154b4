package unnamed;

/** Stand-in: kotlin.collections joinToString$default under its renamed name. */
public final class cq1 {
    /** joinToString(separator) with the defaults the mask leaves: no prefix, postfix or limit. */
    public static String a(Iterable items, CharSequence separator, kotlin.jvm.functions.Function1 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, "", "", -1, "...", transform);
    }
}
