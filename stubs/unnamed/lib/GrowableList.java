// Stand-in: protobuf (Internal.ProtobufList) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface GrowableList extends java.util.List {
    /** A mutable copy with room for the given count. */
    GrowableList grow(int capacity);
}
