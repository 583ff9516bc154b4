/*
 * A single shared po1 instance, created once when the class is initialized.
 */
package unnamed;

public final class NoPlaceholder extends po1
{
    public static final NoPlaceholder INSTANCE;
    
    static {
        INSTANCE = new NoPlaceholder();
    }
}
