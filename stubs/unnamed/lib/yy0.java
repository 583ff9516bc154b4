package unnamed;

/** Stand-in: Kotlin's Function1 under the name the Java copies give it (Kotlin keeps C_Vocabulary's typealias yy0). */
public interface yy0 extends kotlin.jvm.functions.Function1 {
}
