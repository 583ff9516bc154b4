// Stand-in: okio (FileSystem) internal under its renamed name; members the first-commit copies call.
package unnamed;

public abstract class rs0 extends okio.FileSystem {
}
