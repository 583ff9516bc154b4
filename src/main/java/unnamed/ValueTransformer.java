/*
 * Extends hd0 with one method that maps a value to a result.
 */
package unnamed;

public interface ValueTransformer extends hd0 {
    Object transform(Object value);
}
