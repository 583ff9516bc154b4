// Stand-in: kotlinx.coroutines internal (the request a suspended flow step saves) under its renamed name; members the first-commit copies call.
package unnamed;

public class PendingRequest {
}
