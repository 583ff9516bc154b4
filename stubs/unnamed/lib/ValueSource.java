// Stand-in: a library value holder that ValueNodeFactory's copy binds to its nodes (compared by identity); members the first-commit copies call.
package unnamed;

public interface ValueSource {
}
