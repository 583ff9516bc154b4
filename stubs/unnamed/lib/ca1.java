// Stand-in: Coil (ImageSource) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ca1 extends java.io.Closeable {
    /** The source to read. */
    qp D();

    rs0 getFileSystem();

    /** The metadata. */
    wp h();

    /** The file, when the source is one. */
    dl2 y();
}
