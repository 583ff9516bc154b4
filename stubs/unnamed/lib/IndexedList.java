// Stand-in: Compose (a list read by index) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface IndexedList {
    int size();

    Object elementAt(int index);
}
