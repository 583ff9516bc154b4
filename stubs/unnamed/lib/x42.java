package unnamed;

/** Stand-in: Compose ModifierNodeElement under a second renamed name (e = create, g = update). */
public abstract class x42 implements androidx.compose.ui.Modifier.Element {
    public abstract s42 e();

    public abstract void g(s42 node);
}
