// Stand-in: Compose runtime internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface Invocable {
    Object invoke(Invoker invoker, Session session, int changed);
}
