// Stand-in: Compose runtime (Composer; the stand-in's composers are ones) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ComposeContext {
}
