package unnamed;

/** Stand-in: Compose Density under the name a view transition is given it; the copies only pass it. */
public interface DisplayDensity extends Density {
}
