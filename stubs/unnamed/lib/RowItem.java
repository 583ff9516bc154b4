// Stand-in: Compose UI's Measurable (a child to measure) under its renamed name; members the first-commit copies call.
package unnamed;

public interface RowItem {
}
