// Stand-in: Coil (Fetcher) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ContentSource {
}
