package unnamed;

import java.util.Set;

/**
 * Renders one settings row. $switch picks which: 0 is hidden categories, 1 is parental PIN, and
 * any other value is the default start screen.
 */
public final class SettingsRowContent2 implements FlowSink {
    public final y82 $onPick;
    /**
     * Holds a Set in variant 0 and a String in the others. Each branch casts it to match, so a
     * value of the wrong type throws ClassCastException.
     */
    public final ValueState $startScreen;
    public final byte $switch;

    /**
     * The variant is fixed per instance, so one object always draws the same row.
     */
    public SettingsRowContent2(ValueState startScreen, y82 onPick, byte variant) {
        this.$switch = variant;
        this.$startScreen = startScreen;
        this.$onPick = onPick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        switch (this.$switch) {
            case 0:
                sk1 rowScope = (sk1) scopeArg;
                h01 composer = (h01) composerArg;
                int flags = (Integer) flagsArg;
                // getClass() is called so that a null scope throws NullPointerException here.
                rowScope.getClass();
                // The row is built only when R returns true. Otherwise only U is called.
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    // The icon is built on first use and kept in the static ErrorBackoff.cached,
                    // so every later call reuses the same instance.
                    fa1 startIcon = ErrorBackoff.cached;
                    if (startIcon == null) {
                        IconBuilder builder = new IconBuilder("Rounded.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = c34.a;
                        yj3 fill = new yj3(ow.b);
                        p31 path = new p31((byte) 1);
                        path.p(12.0F, 6.5F);
                        path.j(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                        path.j(0.0F, 0.51F, -0.1F, 1.0F, -0.24F, 1.46F);
                        path.o(3.06F, 3.06F);
                        path.j(1.39F, -1.23F, 2.49F, -2.77F, 3.18F, -4.53F);
                        path.i(21.27F, 7.11F, 17.0F, 4.0F, 12.0F, 4.0F);
                        path.j(-1.27F, 0.0F, -2.49F, 0.2F, -3.64F, 0.57F);
                        path.o(2.17F, 2.17F);
                        path.j(0.47F, -0.14F, 0.96F, -0.24F, 1.47F, -0.24F);
                        path.h();
                        path.p(2.71F, 3.16F);
                        path.j(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                        path.o(1.97F, 1.97F);
                        path.i(3.06F, 7.83F, 1.77F, 9.53F, 1.0F, 11.5F);
                        path.i(2.73F, 15.89F, 7.0F, 19.0F, 12.0F, 19.0F);
                        path.j(1.52F, 0.0F, 2.97F, -0.3F, 4.31F, -0.82F);
                        path.o(2.72F, 2.72F);
                        path.j(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                        path.j(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        path.n(4.13F, 3.16F);
                        path.j(-0.39F, -0.39F, -1.03F, -0.39F, -1.42F, 0.0F);
                        path.h();
                        path.p(12.0F, 16.5F);
                        path.j(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                        path.j(0.0F, -0.77F, 0.18F, -1.5F, 0.49F, -2.14F);
                        path.o(1.57F, 1.57F);
                        path.j(-0.03F, 0.18F, -0.06F, 0.37F, -0.06F, 0.57F);
                        path.j(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                        path.j(0.2F, 0.0F, 0.38F, -0.03F, 0.57F, -0.07F);
                        path.n(14.14F, 16.0F);
                        path.j(-0.65F, 0.32F, -1.37F, 0.5F, -2.14F, 0.5F);
                        path.h();
                        path.p(14.97F, 11.17F);
                        path.j(-0.15F, -1.4F, -1.25F, -2.49F, -2.64F, -2.64F);
                        path.o(2.64F, 2.64F);
                        path.h();
                        IconBuilder.addPath(builder, path.a, fill);
                        startIcon = builder.build();
                        ErrorBackoff.cached = startIcon;
                    }
                    // An empty set shows the prompt text. Otherwise it shows the count: three
                    // entries read "3 hidden".
                    String subtitle = ((Set) this.$startScreen.getValue()).isEmpty() ? "Hide categories you don't watch" : ((Set) this.$startScreen.getValue()).size() + " hidden";
                    Object rememberedValue = composer.O();
                    Object obj4 = ComposerConstants.EMPTY;
                    // A handler is created only when O returns the EMPTY marker. Any other value O
                    // returns is used as the handler as is.
                    if (rememberedValue == obj4) {
                        rememberedValue = new ToggleHandler(this.$onPick, (byte) 9);
                        composer.j0(rememberedValue);
                    }
                    // The remembered value is cast to FlowSource, so whatever O returns must
                    // implement it.
                    FileMetadata.show(startIcon, "Hidden categories", subtitle, true, (FlowSource) rememberedValue, composer, 27696, 0);
                } else {
                    composer.U();
                }
                return j14.a;
            case 1:
                sk1 rowScope2 = (sk1) scopeArg;
                h01 composer2 = (h01) composerArg;
                int flags2 = (Integer) flagsArg;
                rowScope2.getClass();
                if (composer2.R(flags2 & 1, (flags2 & 17) != 16)) {
                    fa1 isSet = ModifierBase.create();
                    String str = (String) this.$startScreen.getValue();
                    // A null PIN, or one for which hn3.Z returns true, shows the row as off.
                    String subtitle2 = (str == null || hn3.Z(str)) ? "Off — tap to set a 4-digit PIN" : "On — tap to change or remove";
                    Object rememberedValue2 = composer2.O();
                    Object obj5 = ComposerConstants.EMPTY;
                    if (rememberedValue2 == obj5) {
                        rememberedValue2 = new ToggleHandler(this.$onPick, (byte) 8);
                        composer2.j0(rememberedValue2);
                    }
                    FileMetadata.show(isSet, "Parental PIN", subtitle2, true, (FlowSource) rememberedValue2, composer2, 27696, 0);
                } else {
                    composer2.U();
                }
                return j14.a;
            default:
                sk1 rowScope3 = (sk1) scopeArg;
                h01 composer3 = (h01) composerArg;
                int flags3 = (Integer) flagsArg;
                rowScope3.getClass();
                if (composer3.R(flags3 & 1, (flags3 & 17) != 16)) {
                    fa1 startIcon2 = IconSet.startIcon();
                    String startScreen = (String) this.$startScreen.getValue();
                    // Known keys map to labels and any other string falls back to "Home". A null
                    // value throws NullPointerException on equals.
                    String subtitle3 = startScreen.equals("live") ? "Live TV" : startScreen.equals("movies") ? "Movies" : startScreen.equals("series") ? "Series" : "Home";
                    Object rememberedValue3 = composer3.O();
                    Object obj6 = ComposerConstants.EMPTY;
                    if (rememberedValue3 == obj6) {
                        rememberedValue3 = new ToggleHandler(this.$onPick, (byte) 10);
                        composer3.j0(rememberedValue3);
                    }
                    FileMetadata.show(startIcon2, "Default start screen", subtitle3, true, (FlowSource) rememberedValue3, composer3, 27696, 0);
                } else {
                    composer3.U();
                }
                return j14.a;
        }
    }
}
