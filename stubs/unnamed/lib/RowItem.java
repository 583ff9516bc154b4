package unnamed;

/** Stand-in: Compose Measurable under its renamed name; measuring gives a MeasurableItem (Placeable). */
public interface RowItem extends androidx.compose.ui.layout.Measurable {
    @Override
    MeasurableItem measure(long constraints);
}
