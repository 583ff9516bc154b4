// Stand-in: the layout direction a popup position provider is given, under its renamed name.
package unnamed;

public interface AnimationSpec {
}
