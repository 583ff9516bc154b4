package unnamed;

/** Stand-in: a value a suspended Compose copy keeps between resumptions, under its renamed name; only stored. */
public interface hk3 {
}
