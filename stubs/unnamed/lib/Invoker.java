// Stand-in: Compose runtime internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface Invoker {
    Object run(Session session, java.util.List items);
}
