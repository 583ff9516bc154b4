package unnamed;

/** Stand-in: the tag a Compose copy pairs with a value, under its renamed name; the copies only hold it. */
public interface Tag {
}
