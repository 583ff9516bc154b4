// Stand-in: the event a library internal's ready callback (StateActionHandler kind 0) is handed; it reads nothing of it.
package unnamed;

public final class ActionEvent {
}
