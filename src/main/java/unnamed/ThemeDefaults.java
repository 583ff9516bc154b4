/*
 * Builds a fixed Material 3 theme once at class load and applies it from a composable. The static
 * initializer makes two font families, fifteen text styles, five corner shapes and a color scheme,
 * and stores them in static final fields. appTheme only reads those fields, so the initializer has
 * always run before any theme is applied.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Holds the app's theme values, built once in the static initializer. appTheme hands the color
 * scheme, shapes and typography to MaterialTheme.
 */
public abstract class ThemeDefaults {
    /**
     * Variable font family with one entry per weight from 400 to 700; it backs the display,
     * headline, titleLarge, titleMedium and label styles.
     */
    public static final FontFamily fontFamily;
    /**
     * Holds the fifteen styles built below, each passed twice.
     */
    public static final Typography typography;
    /**
     * Five rounded-corner shapes whose radii rise from 4 to 20.
     */
    public static final Shapes shapes;
    /**
     * Assembled from Palette, FixedColorTokens and a few inline ARGB values.
     */
    public static final ColorScheme colorScheme;

    /**
     * i is the flag word tested below and handed to the restart block, so a rerun gets the same
     * value.
     */
    public static void appTheme(Content content, Composer composer, int i) {
        RestartScope scope;
        composer.startRestartGroup(2039493455);
        // The second argument is false only when the low two bits of i equal 2, e.g. i = 2 gives
        // (2 & 3) == 2, while i = 0, 1 or 3 gives true.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            Typography typography = ThemeDefaults.typography;
            MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, 3510);
        } else {
            // Skipping still has to reach the group end, so the restart group opened above is
            // closed on both paths.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed alone; storing content and i in an
        // AppThemeRestart as its update block lets that happen with the same arguments.
        if ((scope = composer.endRestartGroup()) != null) {
            scope.updateBlock = new AppThemeRestart(content, i);
        }
    }

    static {
        // Each axis value wrapped in a Settings2 goes with the FontWeight passed alongside it:
        // Normal with 400, Medium with 500, SemiBold with 600, Bold with 700.
        FontWeight normalWeight = FontWeight.Companion.getNormal();
        FontVariation.Setting weightSetting = FontVariation.weight(400);
        Settings2 settings2 = new Settings2(new FontVariation.Setting[]{weightSetting});
        Font baseFont = FontFactory.variableFont(normalWeight, settings2);
        FontVariation.Setting weightSetting2 = FontVariation.weight(500);
        Settings2 settings22 = new Settings2(new FontVariation.Setting[]{weightSetting2});
        Font baseFont2 = FontFactory.variableFont(FontWeight.Companion.getMedium(), settings22);
        FontVariation.Setting weightSetting3 = FontVariation.weight(600);
        Settings2 settings23 = new Settings2(new FontVariation.Setting[]{weightSetting3});
        Font baseFont3 = FontFactory.variableFont(FontWeight.Companion.getSemiBold(), settings23);
        FontVariation.Setting weightSetting4 = FontVariation.weight(700);
        Settings2 settings24 = new Settings2(new FontVariation.Setting[]{weightSetting4});
        Font baseFont4 = FontFactory.variableFont(FontWeight.Companion.getBold(), settings24);
        // FontFamily receives all four variable fonts as one family, in the order Normal, Medium,
        // SemiBold, Bold.
        List list = Arrays.asList(baseFont, baseFont2, baseFont3, baseFont4);
        Objects.requireNonNull(list);
        fontFamily = new FontFamily(list);
        // The second family is made from three font resources and has no Bold entry, so the styles
        // that use it request at most SemiBold.
        Font regularFont = FontFactory.resourceFont(2131296257, normalWeight);
        Font mediumFont = FontFactory.resourceFont(2131296256, FontWeight.Companion.getMedium());
        Font semiBoldFont = FontFactory.resourceFont(2131296258, FontWeight.Companion.getSemiBold());
        List list2 = Arrays.asList(regularFont, mediumFont, semiBoldFont);
        Objects.requireNonNull(list2);
        FontFamily resourceFamily = new FontFamily(list2);
        // Every style below is built the same way: a size in sp, a weight, a family, an em value
        // and a second sp value, then a final int that is 16645977 for fontFamily styles and
        // 16646105 for resourceFamily styles. The second sp value is always above the size, e.g.
        // 44 sp with 46 sp here, and sizes fall from 44 sp down to 11 sp for labelSmall.
        long displayLargeSize = TextUnitKt.getSp(44);
        TextStyle displayLarge = new TextStyle(
            0L,
            displayLargeSize,
            FontWeight.Companion.getBold(),
            fontFamily,
            TextUnitKt.getEm(0.4),
            0,
            TextUnitKt.getSp(46), 16645977
        );
        long displayMediumSize = TextUnitKt.getSp(36);
        TextStyle displayMedium = new TextStyle(
            0L,
            displayMediumSize,
            FontWeight.Companion.getBold(),
            fontFamily,
            TextUnitKt.getEm(0.4),
            0,
            TextUnitKt.getSp(38), 16645977
        );
        long displaySmallSize = TextUnitKt.getSp(30);
        TextStyle displaySmall = new TextStyle(
            0L,
            displaySmallSize,
            FontWeight.Companion.getBold(),
            fontFamily,
            TextUnitKt.getEm(0.3),
            0,
            TextUnitKt.getSp(32), 16645977
        );
        long headlineLargeSize = TextUnitKt.getSp(26);
        TextStyle headlineLarge = new TextStyle(
            0L,
            headlineLargeSize,
            FontWeight.Companion.getBold(),
            fontFamily,
            TextUnitKt.getEm(0.3),
            0,
            TextUnitKt.getSp(28), 16645977
        );
        long headlineMediumSize = TextUnitKt.getSp(22);
        TextStyle headlineMedium = new TextStyle(
            0L,
            headlineMediumSize,
            FontWeight.Companion.getSemiBold(),
            fontFamily,
            TextUnitKt.getEm(0.3),
            0,
            TextUnitKt.getSp(24), 16645977
        );
        long headlineSmallSize = TextUnitKt.getSp(19);
        TextStyle headlineSmall = new TextStyle(
            0L,
            headlineSmallSize,
            FontWeight.Companion.getSemiBold(),
            fontFamily,
            TextUnitKt.getEm(0.2),
            0,
            TextUnitKt.getSp(22), 16645977
        );
        long titleLargeSize = TextUnitKt.getSp(18);
        TextStyle titleLarge = new TextStyle(
            0L,
            titleLargeSize,
            FontWeight.Companion.getSemiBold(),
            fontFamily,
            TextUnitKt.getEm(0.2),
            0,
            TextUnitKt.getSp(22), 16645977
        );
        long titleMediumSize = TextUnitKt.getSp(16);
        TextStyle titleMedium = new TextStyle(
            0L,
            titleMediumSize,
            FontWeight.Companion.getMedium(),
            fontFamily,
            TextUnitKt.getEm(0.2),
            0,
            TextUnitKt.getSp(20), 16645977
        );
        long titleSmallSize = TextUnitKt.getSp(14);
        // titleSmall switches to resourceFamily and passes 0L where the other title styles pass an
        // em value.
        TextStyle titleSmall = new TextStyle(
            0L,
            titleSmallSize,
            FontWeight.Companion.getSemiBold(),
            resourceFamily,
            0L,
            0,
            TextUnitKt.getSp(18), 16646105
        );
        // The body styles use the normal weight of resourceFamily, and the gap between size and
        // second sp value is wider than in the display styles, e.g. 16 sp with 24 and 12 sp with
        // 17.
        long bodyLargeSize = TextUnitKt.getSp(16);
        TextStyle bodyLarge = new TextStyle(
            0L,
            bodyLargeSize,
            normalWeight,
            resourceFamily,
            0L,
            0,
            TextUnitKt.getSp(24), 16646105
        );
        long bodyMediumSize = TextUnitKt.getSp(14);
        TextStyle bodyMedium = new TextStyle(
            0L,
            bodyMediumSize,
            normalWeight,
            resourceFamily,
            0L,
            0,
            TextUnitKt.getSp(21), 16646105
        );
        long bodySmallSize = TextUnitKt.getSp(12);
        TextStyle bodySmall = new TextStyle(
            0L,
            bodySmallSize,
            normalWeight,
            resourceFamily,
            0L,
            0,
            TextUnitKt.getSp(17), 16646105
        );
        long labelLargeSize = TextUnitKt.getSp(15);
        // The em value works out to 0.8 (1 * 0.8 + 0.0); labelMedium and labelSmall get 1.0 and
        // 1.2 the same way, so the smaller the label, the larger its em value.
        TextStyle labelLarge = new TextStyle(
            0L,
            labelLargeSize,
            FontWeight.Companion.getSemiBold(),
            fontFamily,
            TextUnitKt.getEm((1 * 0.8d) + 0.0d),
            0,
            TextUnitKt.getSp(18), 16645977
        );
        long labelMediumSize = TextUnitKt.getSp(13);
        TextStyle labelMedium = new TextStyle(
            0L,
            labelMediumSize,
            FontWeight.Companion.getMedium(),
            fontFamily,
            TextUnitKt.getEm((1 * 1.0d) + 0.0d),
            0,
            TextUnitKt.getSp(16), 16645977
        );
        long labelSmallSize = TextUnitKt.getSp(11);
        TextStyle labelSmall = new TextStyle(
            0L,
            labelSmallSize,
            FontWeight.Companion.getMedium(),
            fontFamily,
            TextUnitKt.getEm((1 * 1.2d) + 0.0d),
            0,
            TextUnitKt.getSp(14), 16645977
        );
        // Typography takes thirty styles; the fifteen built above fill the first half and repeat
        // in the same order for the second half, so both halves hold identical styles.
        typography = new Typography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall, displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
        // The radii go to Shapes in ascending order, 4, 6, 10, 14, 20, and its arguments are
        // positional, so reordering them changes which size each slot gets.
        RoundedCornerShape corner4 = RoundedCornerShapeKt.RoundedCornerShape(4.0f);
        RoundedCornerShape corner6 = RoundedCornerShapeKt.RoundedCornerShape(6.0f);
        RoundedCornerShape corner10 = RoundedCornerShapeKt.RoundedCornerShape(10.0f);
        RoundedCornerShape corner14 = RoundedCornerShapeKt.RoundedCornerShape(14.0f);
        RoundedCornerShape corner20 = RoundedCornerShapeKt.RoundedCornerShape(20.0f);
        shapes = new Shapes(corner4, corner6, corner10, corner14, corner20);
        // Most colors come from Palette; the rest are built from ARGB literals through
        // ColorKt.Color.
        long primary = Palette.primary;
        long onSurface = Palette.onSurface;
        long inversePrimary = Palette.inversePrimary;
        long secondary = Palette.secondary;
        long surface = Palette.surface;
        long surfaceVariant = Palette.surfaceVariant;
        long tertiary = Palette.tertiary;
        long tertiaryContainer = ColorKt.Color(4282002960L);
        long onSurfaceVariant = Palette.onSurfaceVariant;
        long surfaceBright = ColorKt.Color(4280624428L);
        long surfaceDim = ColorKt.Color(4278190080L);
        long surfaceContainerHighest = ColorKt.Color(4280163876L);
        // Same literal as surfaceBright, so these two roles share one color.
        long surfaceContainerLow = ColorKt.Color(4280624428L);
        long outline = Palette.outline;
        // outlineVariant is built through Color from an int, not from a long.
        long outlineVariant = ColorKt.Color(352321535);
        long error = Palette.error;
        long errorContainer = ColorKt.Color(4282063386L);
        long scrim = ColorKt.Color(3422552064L);
        FixedColorTokens tokens = FixedColorTokens.INSTANCE;
        long primaryFixed = FixedColorTokens.primaryFixed;
        long primaryFixedDim = FixedColorTokens.primaryFixedDim;
        long onPrimaryFixed = FixedColorTokens.onPrimaryFixed;
        long onPrimaryFixedVariant = FixedColorTokens.onPrimaryFixedVariant;
        long secondaryFixed = FixedColorTokens.secondaryFixed;
        long secondaryFixedDim = FixedColorTokens.secondaryFixedDim;
        long onSecondaryFixed = FixedColorTokens.onSecondaryFixed;
        long onSecondaryFixedVariant = FixedColorTokens.onSecondaryFixedVariant;
        long tertiaryFixed = FixedColorTokens.tertiaryFixed;
        long tertiaryFixedDim = FixedColorTokens.tertiaryFixedDim;
        long onTertiaryFixed = FixedColorTokens.onTertiaryFixed;
        long onTertiaryFixedVariant = FixedColorTokens.onTertiaryFixedVariant;
        // ColorScheme takes 48 positional arguments. The first 36 reuse a few values across many
        // roles, with surface in seven slots and onSurface in six, and the twelve fixed tokens
        // close the list in their declared order.
        colorScheme = new ColorScheme(primary, onSurface, primary, onSurface, inversePrimary, secondary, surface, surfaceVariant, onSurface, tertiary, surface, tertiaryContainer, tertiary, surface, onSurface, surface, onSurface, surfaceVariant, onSurfaceVariant, primary, secondary, surface, error, onSurface, errorContainer, error, outline, outlineVariant, scrim, surfaceBright, surface, surfaceVariant, surfaceContainerHighest, surfaceContainerLow, surface, surfaceDim, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant, secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed, tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
    }
}
