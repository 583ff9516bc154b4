/*
 * Holds one shared DefaultProvider, created when the class is initialised.
 */
package unnamed;

public abstract class Singletons {
    public static final DefaultProvider defaultFactory = new DefaultProvider();
}
