// Stand-in: protobuf (AbstractProtobufList) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class ExtendableList extends java.util.AbstractList implements GrowableList {
    public boolean mutable = true;
    public int capacity;
}
