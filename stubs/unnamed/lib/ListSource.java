// Stand-in: androidx.collection (the keyed collection an index iterator walks) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class ListSource {
    public int size;

    public abstract Object getItem(int index);

    public abstract Object getKey(int index);

    public abstract void removeAt(int index);
}
