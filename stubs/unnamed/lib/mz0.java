package unnamed;

/** Stand-in: Kotlin's Function2 under the name the Java copies give it (Kotlin keeps C_Vocabulary's typealias mz0). */
public interface mz0 extends kotlin.jvm.functions.Function2 {
}
