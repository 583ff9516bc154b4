package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Settings2 {

    public final List settings;

    /**
     * Every setting name must occur once. On a repeat, ValidationUtil.fail receives all settings
     * sharing that name; two null names also count as equal.
     */
    public Settings2(Setting ... settings) {

        for (Setting setting : settings) {
            final String name = setting.getName();
            int count = 0;
            for (final Setting setting1 : settings) {
                if (ComposeUtils.safeEquals(setting1.getName(), name)) {
                    ++count;
                }
            }
            // count is at least 1 because each setting matches itself.
            if (count == 1) {
                continue;
            }
            final List<Setting> list = new ArrayList<>();
            for (final Setting setting2 : settings) {
                if (ComposeUtils.safeEquals(setting2.getName(), name)) {
                    list.add(setting2);
                }
            }
            ValidationUtil.fail("'" + name + "' must be unique. Actual [" + list + "]");
        }
        this.settings = ListUtil.fromArray(settings);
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
