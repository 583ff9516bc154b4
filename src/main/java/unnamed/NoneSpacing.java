/*
 * A single shared cs1 instance, created once when the class is initialized.
 */
package unnamed;

public final class NoneSpacing extends cs1
{
    public static final NoneSpacing INSTANCE;
    
    static {
        INSTANCE = new NoneSpacing();
    }
}
