package unnamed;

/** Stand-in: Kotlin's ResultKt under its renamed name (v = throwOnFailure). */
public final class uo1 {
    public static void v(Object result) {
        ResultChecks.throwOnFailure(result);
    }
}
