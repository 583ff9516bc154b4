package unnamed;

/** Stand-in: a part of Kotlin's StringsKt facade under its renamed name; the copies only extend it. */
public abstract class TextUtilsBase {
}
