// Stand-in: the state object a Compose composable is given (the first argument of ComposeRunner.compose) under its renamed name; members the first-commit copies call.
package unnamed;

public class ScreenState {
}
