// Stand-in: Media3 (DataSource) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface i60 {
    /** addTransferListener. */
    void l(e90 listener);
}
