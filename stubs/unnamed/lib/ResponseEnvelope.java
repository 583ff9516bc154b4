// Stand-in: kotlinx.coroutines (FlowCollector) internal under its renamed name; members the first-commit copies call.
package unnamed;

public interface ResponseEnvelope extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
