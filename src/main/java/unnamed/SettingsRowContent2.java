/*
 * Renders one of three settings rows in a lazy list, chosen by the variant byte: 0 is hidden
 * categories, 1 is the parental PIN, and any other value is the default start screen. Each branch
 * asks the composer whether to run, gets an icon, builds a subtitle from the observed state,
 * remembers a click handler across recompositions, and passes all of these to
 * FileMetadata.renderStatusBanner. The observed state holds a Set for variant 0 and a String for
 * the others, so the variant must match the state the caller supplies. Each branch gives its
 * ToggleHandler its own code (9, 8 or 10) over the same onPick state.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import java.util.Set;

public final class SettingsRowContent2 implements Function3 {
    public final MutableState $onPick;
    public final State $startScreen;
    public final byte $switch;

    public SettingsRowContent2(State startScreen, MutableState onPick, byte variant) {
        this.$switch = variant;
        this.$startScreen = startScreen;
        this.$onPick = onPick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        switch (this.$switch) {
            case 0:
                LazyItemScope rowScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                // Calling getClass() on a null scope throws, so a missing scope fails here before
                // any drawing happens.
                rowScope.getClass();
                // The row is built only when shouldExecute returns true. Otherwise only skipToGroupEnd is called.
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // The icon is built on first use and kept in the static AppIcons.visibilityOffIcon,
                    // so every later call reuses the same instance.
                    ImageVector startIcon = AppIcons.visibilityOffIcon;
                    // The path is four subpaths, each opened with moveTo and ended with close,
                    // with every coordinate inside the 24-unit size given to the builder.
                    if (startIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorKt.getDefaultFillType();
                        SolidColor fill = new SolidColor(ColorUtils.BLACK);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(12.0F, 6.5F);
                        path.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                        path.curveToRelative(0.0F, 0.51F, -0.1F, 1.0F, -0.24F, 1.46F);
                        path.lineToRelative(3.06F, 3.06F);
                        path.curveToRelative(1.39F, -1.23F, 2.49F, -2.77F, 3.18F, -4.53F);
                        path.curveTo(21.27F, 7.11F, 17.0F, 4.0F, 12.0F, 4.0F);
                        path.curveToRelative(-1.27F, 0.0F, -2.49F, 0.2F, -3.64F, 0.57F);
                        path.lineToRelative(2.17F, 2.17F);
                        path.curveToRelative(0.47F, -0.14F, 0.96F, -0.24F, 1.47F, -0.24F);
                        path.close();
                        path.moveTo(2.71F, 3.16F);
                        path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                        path.lineToRelative(1.97F, 1.97F);
                        path.curveTo(3.06F, 7.83F, 1.77F, 9.53F, 1.0F, 11.5F);
                        path.curveTo(2.73F, 15.89F, 7.0F, 19.0F, 12.0F, 19.0F);
                        path.curveToRelative(1.52F, 0.0F, 2.97F, -0.3F, 4.31F, -0.82F);
                        path.lineToRelative(2.72F, 2.72F);
                        path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                        path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        path.lineTo(4.13F, 3.16F);
                        path.curveToRelative(-0.39F, -0.39F, -1.03F, -0.39F, -1.42F, 0.0F);
                        path.close();
                        path.moveTo(12.0F, 16.5F);
                        path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                        path.curveToRelative(0.0F, -0.77F, 0.18F, -1.5F, 0.49F, -2.14F);
                        path.lineToRelative(1.57F, 1.57F);
                        path.curveToRelative(-0.03F, 0.18F, -0.06F, 0.37F, -0.06F, 0.57F);
                        path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                        path.curveToRelative(0.2F, 0.0F, 0.38F, -0.03F, 0.57F, -0.07F);
                        path.lineTo(14.14F, 16.0F);
                        path.curveToRelative(-0.65F, 0.32F, -1.37F, 0.5F, -2.14F, 0.5F);
                        path.close();
                        path.moveTo(14.97F, 11.17F);
                        path.curveToRelative(-0.15F, -1.4F, -1.25F, -2.49F, -2.64F, -2.64F);
                        path.lineToRelative(2.64F, 2.64F);
                        path.close();
                        // Adds the path nodes with a solid black fill; build() then produces the
                        // ImageVector that is cached in the next step.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        startIcon = builder.build();
                        AppIcons.visibilityOffIcon = startIcon;
                    }
                    // Example: an empty set gives the invitation text, and a set of 3 categories
                    // gives "3 hidden". The state is read twice, once for the emptiness check and
                    // once for the size.
                    String subtitle = ((Set) this.$startScreen.getValue()).isEmpty() ? "Hide categories you don't watch" : ((Set) this.$startScreen.getValue()).size() + " hidden";
                    Object rememberedValue = composer.rememberedValue();
                    Object obj4 = Composer.Empty;
                    // A handler is created only when rememberedValue returns the Empty marker. Any other value it
                    // returns is used as the handler as is.
                    if (rememberedValue == obj4) {
                        rememberedValue = new ToggleHandler(this.$onPick, (byte) 9);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The remembered value is cast to Function0, so whatever rememberedValue returns must
                    // implement it.
                    FileMetadata.renderStatusBanner(startIcon, "Hidden categories", subtitle, true, (Function0) rememberedValue, composer, 27696, 0);
                } else {
                    // When nothing needs to run, the composer is told to skip the rest of this
                    // group, which leaves its earlier output in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope rowScope2 = (LazyItemScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int flags2 = (Integer) flagsArg;
                rowScope2.getClass();
                // Example: flags 16 gives 16 & 17 = 16, so the second argument is false; flags 17
                // or 0 give 17 or 0, so it is true. The first argument is only the lowest bit.
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 17) != 16)) {
                    // The PIN row takes a shared icon from an AppIcons getter instead of building
                    // a path here.
                    ImageVector isSet = AppIcons.getParentalPin();
                    String str = (String) this.$startScreen.getValue();
                    // A null PIN, or one that is blank, shows the row as off.
                    String subtitle2 = (str == null || StringsKt.isBlank(str)) ? "Off — tap to set a 4-digit PIN" : "On — tap to change or remove";
                    Object rememberedValue2 = composer2.rememberedValue();
                    Object obj5 = Composer.Empty;
                    // This uses the same remember-once pattern as the first row: a new handler,
                    // code 8, is stored only when the composer has none yet.
                    if (rememberedValue2 == obj5) {
                        rememberedValue2 = new ToggleHandler(this.$onPick, (byte) 8);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    FileMetadata.renderStatusBanner(isSet, "Parental PIN", subtitle2, true, (Function0) rememberedValue2, composer2, 27696, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any variant other than 0 and 1 renders the start-screen row, so out-of-range bytes
            // also land here.
            default:
                LazyItemScope rowScope3 = (LazyItemScope) scopeArg;
                Composer composer3 = (Composer) composerArg;
                int flags3 = (Integer) flagsArg;
                rowScope3.getClass();
                if (composer3.shouldExecute(flags3 & 1, (flags3 & 17) != 16)) {
                    ImageVector startIcon2 = AppIcons.getStartScreen();
                    // The start screen must not be null here, because equals is called on it
                    // directly and a null value throws.
                    String startScreen = (String) this.$startScreen.getValue();
                    // Only "live", "movies" and "series" get their own labels, and the match is
                    // case-sensitive; any other value, such as "LIVE" or "guide", shows "Home".
                    String subtitle3 = startScreen.equals("live") ? "Live TV" : startScreen.equals("movies") ? "Movies" : startScreen.equals("series") ? "Series" : "Home";
                    Object rememberedValue3 = composer3.rememberedValue();
                    Object obj6 = Composer.Empty;
                    // The handler for this row is built with code 10 and is created only on the
                    // first composition that finds no remembered value.
                    if (rememberedValue3 == obj6) {
                        rememberedValue3 = new ToggleHandler(this.$onPick, (byte) 10);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    FileMetadata.renderStatusBanner(startIcon2, "Default start screen", subtitle3, true, (Function0) rememberedValue3, composer3, 27696, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
