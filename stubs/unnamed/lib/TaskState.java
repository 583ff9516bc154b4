package unnamed;

/** Stand-in: the state a suspended task keeps, under its renamed name; the copies only store it. */
public interface TaskState {
}
