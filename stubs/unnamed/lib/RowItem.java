package unnamed;

/** Stand-in: Compose Measurable under its renamed name; measuring gives a MeasurableItem (Placeable). */
public interface RowItem extends androidx.compose.ui.layout.Measurable {
    @Override
    MeasurableItem measure(long constraints);

    /** measure(constraints) as the copies that read the placeable's size as l and m name it. */
    default _MeasuredItem w(long constraints) {
        return new _MeasuredItem(measure(constraints));
    }
}
