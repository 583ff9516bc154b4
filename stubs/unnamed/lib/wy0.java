package unnamed;

/** Stand-in: Kotlin's Function0 under the name the Java copies give it (Kotlin keeps C_Vocabulary's typealias wy0). */
public interface wy0 extends kotlin.jvm.functions.Function0 {
}
