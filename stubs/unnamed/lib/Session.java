// Stand-in: Compose runtime (a composition's session) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface Session {
}
