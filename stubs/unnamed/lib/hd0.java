package unnamed;

/** Stand-in: kotlin.Function under its renamed name (the marker of function types). */
public interface hd0 extends kotlin.Function {
}
