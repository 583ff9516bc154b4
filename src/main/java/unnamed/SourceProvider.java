/*
 * Single-method interface for types that can supply a Scope.
 */
package unnamed;

public interface SourceProvider {
    public Scope getSource();
}
