/*
 * Holds five packed long colours for a context menu: background, text, icon, and disabled text and
 * icon. Equality, hashing and the string form all read the five fields in that same order. Colour
 * comparison goes through ColorValues.equalValues and formatting through ColorUtils.colorToString,
 * not raw long handling.
 */
package unnamed;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        if (!ColorValues.equalValues(this.backgroundColor, contextMenuColors.backgroundColor)) {
            return false;
        }
        if (!ColorValues.equalValues(this.textColor, contextMenuColors.textColor)) {
            return false;
        }
        if (!ColorValues.equalValues(this.iconColor, contextMenuColors.iconColor)) {
            return false;
        }
        if (!ColorValues.equalValues(this.disabledTextColor, contextMenuColors.disabledTextColor)) {
            return false;
        }
        if (!ColorValues.equalValues(this.disabledIconColor, contextMenuColors.disabledIconColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the background hash times 31, then folds in text, icon and disabled text
        // through VersionTable.combineHash with factor 31. The disabled icon hash is added last,
        // outside the nested calls.
        return Long.hashCode(this.disabledIconColor) + VersionTable.combineHash(this.disabledTextColor, VersionTable.combineHash(this.iconColor, VersionTable.combineHash(this.textColor, Long.hashCode(this.backgroundColor) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        // Each colour is rendered by ColorUtils.colorToString, not as the raw long.
        return "ContextMenuColors(backgroundColor=" + ColorUtils.colorToString(this.backgroundColor) + ", textColor=" + ColorUtils.colorToString(this.textColor) + ", iconColor=" + ColorUtils.colorToString(this.iconColor) + ", disabledTextColor=" + ColorUtils.colorToString(this.disabledTextColor) + ", disabledIconColor=" + ColorUtils.colorToString(this.disabledIconColor) + ")";
    }
}
