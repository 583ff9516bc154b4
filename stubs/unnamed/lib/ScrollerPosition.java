package unnamed;

/** Stand-in: Compose TextFieldScrollerPosition under its renamed name; members the first-commit copies call. */
public interface ScrollerPosition {
    float getOffset();
}
