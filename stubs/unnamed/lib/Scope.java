// Stand-in: kotlinx.coroutines (a channel flow's upstream flow) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface Scope extends kotlinx.coroutines.flow.Flow<Object> {
}
