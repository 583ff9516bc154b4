/*
 * Holds font-variation settings whose axis names must be unique. The constructor compares each
 * setting's axis name against every setting and calls ValidationUtil.fail with all settings
 * sharing a repeated name. It then keeps the settings as a list in the given order. equals,
 * hashCode and toString all delegate to that list.
 */
package unnamed;

import androidx.compose.ui.text.font.FontVariation;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class Settings2 {

    public final List settings;

    public Settings2(FontVariation.Setting ... settings) {

        for (FontVariation.Setting setting : settings) {
            final String name = setting.getAxisName();
            int count = 0;
            for (final FontVariation.Setting setting1 : settings) {
                if (Intrinsics.areEqual(setting1.getAxisName(), name)) {
                    ++count;
                }
            }
            // Example: axes wght, wdth, wght. For the first wght the count is 2, so the message
            // lists both wght settings; wdth counts 1 and is skipped.
            if (count == 1) {
                continue;
            }
            final List<FontVariation.Setting> list = new ArrayList<>();
            for (final FontVariation.Setting setting2 : settings) {
                if (Intrinsics.areEqual(setting2.getAxisName(), name)) {
                    list.add(setting2);
                }
            }
            ValidationUtil.fail("'" + name + "' must be unique. Actual [" + list + "]");
        }
        // Equality depends on order, so the same settings in a different order are not equal.
        this.settings = ArraysKt.toList(settings);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Settings2) {
                final List settings = ((Settings2) o).settings;
                return this.settings.equals(settings);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.settings.hashCode();
    }

    @Override
    public final String toString() {
        return "Settings(settings=" + this.settings + ")";
    }
}
