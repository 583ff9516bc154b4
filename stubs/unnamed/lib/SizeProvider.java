// Stand-in: the measured container size a popup position provider reads (packed float width and height).
package unnamed;

public interface SizeProvider {
    long getSize();
}
