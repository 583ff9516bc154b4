package unnamed;

import java.util.ArrayList;

// Row bodies for the settings screen; kind selects which row is drawn.
public final class SettingsRowContent implements FlowSink {
    /**
     * kind picks the branch in invoke: 0 video fit, 1 autoplay, 2 subtitles, 3 volume levelling, 4
     * software decoder, 5 buffer size, 6 video engine, 7 movies and series on Home. Any other
     * value, negative bytes included, draws the item grid.
     */
    public final byte kind;
    /**
     * The three Object fields are cast in invoke according to kind, so a mismatched type fails
     * with ClassCastException at draw time, not at construction. Kinds 0 to 7 need owner as a50,
     * viewModel as AppStateRepository and state as ValueState. The grid branch needs ThemeConfig,
     * SearchViewModel and ArrayList.
     */
    public final Object owner;
    public final Object viewModel;
    public final Object state;

    /**
     * Takes state first and kind last and stores every argument unchecked, so this form serves the
     * grid branch as well as the settings rows.
     */
    public SettingsRowContent(Object state, Object owner, Object viewModel, byte kind) {
        this.kind = kind;
        this.state = state;
        this.owner = owner;
        this.viewModel = viewModel;
    }

    /**
     * Typed form for the settings rows: application becomes owner, safePlayer becomes viewModel
     * and valueState becomes state. Nothing here checks that kind is 0 to 7, so another kind would
     * send these objects into the grid casts.
     */
    public SettingsRowContent(byte kind, a50 application, AppStateRepository safePlayer, ValueState valueState) {
        this.kind = kind;
        this.owner = application;
        this.viewModel = safePlayer;
        this.state = valueState;
    }

    /**
     * Every branch reads p2 as h01 and p3 as an Integer, and every path returns j14.a.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Checked by identity against what composer.O() returns. Only this same object, not an
        // equal one, triggers building a new action.
        Object empty = vz.a;
        switch (kind) {
            case 0: {
                ValueState fitLive = (ValueState) state;
                a50 application = (a50) owner;
                AppStateRepository safePlayer = (AppStateRepository) viewModel;
                h01 composer = (h01) p2;
                int dirty = ((Integer) p3).intValue();
                // With dirty = 16 (bit 4 set, bit 0 clear) the second argument to R is false; 0, 1
                // and 17 all give true. The row is drawn only when R returns true. Otherwise the
                // else branch calls U and nothing is drawn.
                if (composer.R(dirty & 1, (dirty & 17) != 16)) {
                    fa1 fitIconV = IconCache.playbackIcon();
                    String fitSel = (String) fitLive.getValue();
                    // Only "fill" and "stretch" get their own label. Any other stored string shows
                    // "Fit (letterbox)".
                    String fitLabel = cf1.m(fitSel, "fill") ? "Zoom to fill" : cf1.m(fitSel, "stretch") ? "Stretch" : "Fit (letterbox)";
                    // Plain | rather than || makes f and both h calls run on every pass, whatever
                    // the earlier ones return. The dropdown action captures fitLive, so the
                    // ValueState is part of this check, unlike in the switch rows.
                    boolean changed = composer.f(fitLive) | composer.h(application) | composer.h(safePlayer);
                    Object it2 = composer.O();
                    // A new SettingsAction is built only when an input changed or O gave back the
                    // vz.a sentinel. Otherwise the object O returned is reused and cast to
                    // TrackAction below, so it must already be one.
                    if (changed || it2 == empty) {
                        // The selector byte differs per dropdown row: 1 here, 2 for buffer size, 0
                        // for video engine.
                        it2 = new SettingsAction((byte) 1, application, safePlayer, fitLive);
                        composer.j0(it2);
                    }
                    FileMetadata.dropdownRow(fitIconV, "Video fit", fitLabel, false, (TrackAction) it2, composer, 48, 8);
                    break;
                } else {
                    composer.U();
                    break;
                }
            }
            case 1: {
                ValueState autoplayLive = (ValueState) state;
                a50 application2 = (a50) owner;
                AppStateRepository safePlayer2 = (AppStateRepository) viewModel;
                h01 composer2 = (h01) p2;
                int dirty2 = ((Integer) p3).intValue();
                if (composer2.R(dirty2 & 1, (dirty2 & 17) != 16)) {
                    fa1 autoplayIconV = IconCache.playbackIcon();
                    // The cast to Boolean assumes this ValueState only ever holds a Boolean.
                    boolean autoplay = ((Boolean) autoplayLive.getValue()).booleanValue();
                    // The switch listener captures only application2 and safePlayer2, so only
                    // those two are checked. The Boolean is read fresh from autoplayLive on each
                    // pass and handed straight to switchRow.
                    boolean invalid2 = composer2.h(application2);
                    boolean changed2 = invalid2 | composer2.h(safePlayer2);
                    Object it3 = composer2.O();
                    if (changed2 || it3 == empty) {
                        // The selector byte differs per switch row: 4 here, 3 for subtitles, 6 for
                        // volume levelling, 7 for software decoder, 5 for the Home rows.
                        it3 = new SectionClickListener(application2, safePlayer2, (byte) 4);
                        composer2.j0(it3);
                    }
                    FileMetadata.switchRow(autoplayIconV, "Autoplay next episode", "Play the next episode automatically", autoplay, (ActionFunction) it3, composer2, 432);
                    break;
                } else {
                    composer2.U();
                    break;
                }
            }
            case 2: {
                ValueState subtitlesLive = (ValueState) state;
                a50 application3 = (a50) owner;
                AppStateRepository safePlayer3 = (AppStateRepository) viewModel;
                h01 composer3 = (h01) p2;
                int dirty3 = ((Integer) p3).intValue();
                if (composer3.R(dirty3 & 1, (dirty3 & 17) != 16)) {
                    fa1 subtitlesIconV = SubtitleIcons.getIcon();
                    boolean subtitlesOn = ((Boolean) subtitlesLive.getValue()).booleanValue();
                    boolean invalid3 = composer3.h(application3);
                    boolean changed3 = invalid3 | composer3.h(safePlayer3);
                    Object it4 = composer3.O();
                    if (changed3 || it4 == empty) {
                        it4 = new SectionClickListener(application3, safePlayer3, (byte) 3);
                        composer3.j0(it4);
                    }
                    FileMetadata.switchRow(subtitlesIconV, "Subtitles on by default", "Turn subtitles on when a stream has them", subtitlesOn, (ActionFunction) it4, composer3, 432);
                    break;
                } else {
                    composer3.U();
                    break;
                }
            }
            case 3: {
                ValueState liveEq = (ValueState) state;
                a50 application4 = (a50) owner;
                AppStateRepository safePlayer4 = (AppStateRepository) viewModel;
                h01 composer4 = (h01) p2;
                int dirty4 = ((Integer) p3).intValue();
                if (composer4.R(dirty4 & 1, (dirty4 & 17) != 16)) {
                    // The static is copied into a local first, so the row draws from the local
                    // whether it was cached or just built.
                    fa1 graphicEqV = IconCache.graphicEq;
                    // Build the icon once and cache it
                    if (graphicEqV == null) {
                        ea1 builder = new ea1("Rounded.GraphicEq", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = c34.a;
                        yj3 fill = new yj3(ow.b);
                        p31 path = new p31((byte) 1);
                        path.p(8.0F, 18.0F);
                        path.j(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.n(9.0F, 7.0F);
                        path.j(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.r(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.u(10.0F);
                        path.j(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.h();
                        path.p(12.0F, 22.0F);
                        path.j(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.n(13.0F, 3.0F);
                        path.j(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.r(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.u(18.0F);
                        path.j(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.h();
                        path.p(4.0F, 14.0F);
                        path.j(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.u(-2.0F);
                        path.j(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.r(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.u(2.0F);
                        path.j(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.h();
                        path.p(16.0F, 18.0F);
                        path.j(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.n(17.0F, 7.0F);
                        path.j(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.r(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.u(10.0F);
                        path.j(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.h();
                        path.p(19.0F, 11.0F);
                        path.u(2.0F);
                        path.j(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.r(1.0F, -0.45F, 1.0F, -1.0F);
                        path.u(-2.0F);
                        path.j(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.r(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.h();
                        ea1.a(builder, path.a, fill);
                        graphicEqV = builder.b();
                        // Writing the built icon back to the static means later passes find it
                        // non-null and skip the builder. Until that write happens, every pass that
                        // sees null builds it again.
                        IconCache.graphicEq = graphicEqV;
                    }
                    boolean equalize = ((Boolean) liveEq.getValue()).booleanValue();
                    boolean invalid4 = composer4.h(application4);
                    boolean changed4 = invalid4 | composer4.h(safePlayer4);
                    Object it5 = composer4.O();
                    if (changed4 || it5 == empty) {
                        it5 = new SectionClickListener(application4, safePlayer4, (byte) 6);
                        composer4.j0(it5);
                    }
                    FileMetadata.switchRow(graphicEqV, "Even out volume", "Keeps loud and quiet channels at a similar volume · applies to the next channel you open", equalize, (ActionFunction) it5, composer4, 432);
                    break;
                } else {
                    composer4.U();
                    break;
                }
            }
            case 4: {
                ValueState liveSwDecode = (ValueState) state;
                a50 application5 = (a50) owner;
                AppStateRepository safePlayer5 = (AppStateRepository) viewModel;
                h01 composer5 = (h01) p2;
                int dirty5 = ((Integer) p3).intValue();
                if (composer5.R(dirty5 & 1, (dirty5 & 17) != 16)) {
                    fa1 swDecodeV = MemoryIcons.memoryIcon;
                    // Build the icon once and cache it
                    if (swDecodeV == null) {
                        ea1 builder = new ea1("Rounded.Memory", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = c34.a;
                        yj3 fill = new yj3(ow.b);
                        p31 path = new p31((byte) 1);
                        path.p(14.0F, 9.0F);
                        path.m(-4.0F);
                        path.j(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.u(4.0F);
                        path.j(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.m(4.0F);
                        path.j(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.u(-4.0F);
                        path.j(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.h();
                        path.p(13.0F, 13.0F);
                        path.m(-2.0F);
                        path.u(-2.0F);
                        path.m(2.0F);
                        path.u(2.0F);
                        path.h();
                        path.p(21.0F, 10.0F);
                        path.j(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.m(-1.0F);
                        path.n(19.0F, 7.0F);
                        path.j(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.m(-2.0F);
                        path.n(15.0F, 4.0F);
                        path.j(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.r(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.u(1.0F);
                        path.m(-2.0F);
                        path.n(11.0F, 4.0F);
                        path.j(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.r(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.u(1.0F);
                        path.n(7.0F, 5.0F);
                        path.j(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.u(2.0F);
                        path.n(4.0F, 9.0F);
                        path.j(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.r(0.45F, 1.0F, 1.0F, 1.0F);
                        path.m(1.0F);
                        path.u(2.0F);
                        path.n(4.0F, 13.0F);
                        path.j(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.r(0.45F, 1.0F, 1.0F, 1.0F);
                        path.m(1.0F);
                        path.u(2.0F);
                        path.j(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.m(2.0F);
                        path.u(1.0F);
                        path.j(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.r(1.0F, -0.45F, 1.0F, -1.0F);
                        path.u(-1.0F);
                        path.m(2.0F);
                        path.u(1.0F);
                        path.j(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.r(1.0F, -0.45F, 1.0F, -1.0F);
                        path.u(-1.0F);
                        path.m(2.0F);
                        path.j(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.u(-2.0F);
                        path.m(1.0F);
                        path.j(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.r(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.m(-1.0F);
                        path.u(-2.0F);
                        path.m(1.0F);
                        path.j(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.h();
                        path.p(16.0F, 17.0F);
                        path.n(8.0F, 17.0F);
                        path.j(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                        path.n(7.0F, 8.0F);
                        path.j(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                        path.m(8.0F);
                        path.j(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                        path.u(8.0F);
                        path.j(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                        path.h();
                        ea1.a(builder, path.a, fill);
                        swDecodeV = builder.b();
                        MemoryIcons.memoryIcon = swDecodeV;
                    }
                    boolean preferSoftware = ((Boolean) liveSwDecode.getValue()).booleanValue();
                    boolean invalid5 = composer5.h(application5);
                    boolean changed5 = invalid5 | composer5.h(safePlayer5);
                    Object it6 = composer5.O();
                    if (changed5 || it6 == empty) {
                        it6 = new SectionClickListener(application5, safePlayer5, (byte) 7);
                        composer5.j0(it6);
                    }
                    FileMetadata.switchRow(swDecodeV, "Prefer software decoder", "Fixes glitchy AC3/DTS audio on some devices · applies to the next video", preferSoftware, (ActionFunction) it6, composer5, 432);
                    break;
                } else {
                    composer5.U();
                    break;
                }
            }
            case 5: {
                ValueState liveBuffer = (ValueState) state;
                a50 application6 = (a50) owner;
                AppStateRepository safePlayer6 = (AppStateRepository) viewModel;
                h01 composer6 = (h01) p2;
                int dirty6 = ((Integer) p3).intValue();
                if (composer6.R(dirty6 & 1, (dirty6 & 17) != 16)) {
                    fa1 bufferIconV = PlaybackReporter.speedIcon;
                    // Build the icon once and cache it
                    if (bufferIconV == null) {
                        ea1 builder = new ea1("Rounded.Speed", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = c34.a;
                        long color = ow.b;
                        yj3 fill = new yj3(color);
                        p31 path = new p31((byte) 1);
                        path.p(19.46F, 10.0F);
                        path.g(1.0F, 1.0F, -0.07F, 1.0F, false);
                        path.g(7.55F, 7.55F, 0.52F, 1.81F, true);
                        path.g(8.0F, 8.0F, -0.69F, 4.73F, true);
                        path.g(1.0F, 1.0F, -0.89F, 0.53F, true);
                        path.l(5.68F);
                        path.g(1.0F, 1.0F, -0.89F, -0.54F, true);
                        gl2 arc = new gl2(8.0F, 8.0F, 0.0F, false, true, 13.0F, 6.06F);
                        // nodes is the same list as path.a, so each gl2 added through it lands
                        // between the entries of the surrounding path calls, in the order the
                        // calls run. Moving these adds changes the outline.
                        ArrayList nodes = path.a;
                        nodes.add(arc);
                        path.g(7.69F, 7.69F, 2.11F, 0.56F, true);
                        path.g(1.0F, 1.0F, 1.0F, -0.07F, false);
                        path.g(1.0F, 1.0F, -0.17F, -1.76F, false);
                        nodes.add(new gl2(10.0F, 10.0F, 0.0F, false, false, 3.35F, 19.0F));
                        path.g(2.0F, 2.0F, 1.72F, 1.0F, false);
                        path.m(13.85F);
                        path.g(2.0F, 2.0F, 1.74F, -1.0F, false);
                        path.g(10.0F, 10.0F, 0.55F, -8.89F, false);
                        path.g(1.0F, 1.0F, -1.75F, -0.11F, false);
                        path.h();
                        // nodes and path.a are one list, so this adds the whole dial outline, arcs
                        // included, as the first filled path.
                        ea1.a(builder, nodes, fill);
                        yj3 fill2 = new yj3(color);
                        // The needle is a separate node list with its own fill, added to the
                        // builder after the dial.
                        ArrayList needleNodes = new ArrayList<>(32);
                        needleNodes.add(new ll2(10.59F, 12.59F));
                        needleNodes.add(new pl2(2.0F, 2.0F, 0.0F, false, false, 2.83F, 2.83F));
                        needleNodes.add(new sl2(5.66F, -8.49F));
                        needleNodes.add(hl2.c);
                        ea1.a(builder, needleNodes, fill2);
                        bufferIconV = builder.b();
                        PlaybackReporter.speedIcon = bufferIconV;
                    }
                    String bufSel = (String) liveBuffer.getValue();
                    // Only "low" and "high" get their own label. Anything else shows "Normal".
                    String bufLabel = cf1.m(bufSel, "low") ? "Low — snappier start" : cf1.m(bufSel, "high") ? "High — smoother on weak lines" : "Normal";
                    // Here the ValueState is checked first, then application6 and safePlayer6,
                    // again with plain | so each call runs every pass.
                    boolean changed6 = composer6.f(liveBuffer) | composer6.h(application6);
                    boolean invalid6 = changed6 | composer6.h(safePlayer6);
                    Object it7 = composer6.O();
                    if (invalid6 || it7 == empty) {
                        it7 = new SettingsAction((byte) 2, application6, safePlayer6, liveBuffer);
                        composer6.j0(it7);
                    }
                    FileMetadata.dropdownRow(bufferIconV, "Buffer size", bufLabel, false, (TrackAction) it7, composer6, 48, 8);
                    break;
                } else {
                    composer6.U();
                    break;
                }
            }
            case 6: {
                ValueState liveEngine = (ValueState) state;
                a50 application7 = (a50) owner;
                AppStateRepository safePlayer7 = (AppStateRepository) viewModel;
                h01 composer7 = (h01) p2;
                int dirty7 = ((Integer) p3).intValue();
                if (composer7.R(dirty7 & 1, (dirty7 & 17) != 16)) {
                    fa1 videoSettingsV = VideoIcons.videoSettingsIcon;
                    // Build the icon once and cache it
                    if (videoSettingsV == null) {
                        ea1 builder = new ea1("Rounded.VideoSettings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = c34.a;
                        long color = ow.b;
                        yj3 fill = new yj3(color);
                        p31 path = new p31((byte) 1);
                        path.p(4.0F, 6.0F);
                        path.m(16.0F);
                        path.j(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                        path.u(4.0F);
                        path.m(2.0F);
                        path.t(6.0F);
                        path.j(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.l(3.0F);
                        path.i(1.9F, 4.0F, 1.0F, 4.9F, 1.0F, 6.0F);
                        path.u(12.0F);
                        path.j(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.m(9.0F);
                        path.u(-2.0F);
                        path.l(4.0F);
                        path.j(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                        path.t(7.0F);
                        path.i(3.0F, 6.45F, 3.45F, 6.0F, 4.0F, 6.0F);
                        path.h();
                        ea1.a(builder, path.a, fill);
                        yj3 fill2 = new yj3(color);
                        // This icon is built from three node lists added in order: the frame, this
                        // play triangle, then the gear.
                        ArrayList playNodes = new ArrayList<>(32);
                        playNodes.add(new ll2(15.0F, 12.0F));
                        playNodes.add(new sl2(-6.0F, -4.0F));
                        playNodes.add(new sl2(0.0F, 8.0F));
                        playNodes.add(hl2.c);
                        ea1.a(builder, playNodes, fill2);
                        yj3 fill3 = new yj3(color);
                        p31 gearPath = new p31((byte) 1);
                        gearPath.p(22.71F, 18.43F);
                        gearPath.j(0.03F, -0.29F, 0.04F, -0.58F, 0.01F, -0.86F);
                        gearPath.o(1.07F, -0.85F);
                        gearPath.j(0.1F, -0.08F, 0.12F, -0.21F, 0.06F, -0.32F);
                        gearPath.o(-1.03F, -1.79F);
                        gearPath.j(-0.06F, -0.11F, -0.19F, -0.15F, -0.31F, -0.11F);
                        gearPath.n(21.23F, 15.0F);
                        gearPath.j(-0.23F, -0.17F, -0.48F, -0.31F, -0.75F, -0.42F);
                        gearPath.o(-0.2F, -1.36F);
                        gearPath.i(20.26F, 13.09F, 20.16F, 13.0F, 20.03F, 13.0F);
                        gearPath.m(-2.07F);
                        gearPath.j(-0.12F, 0.0F, -0.23F, 0.09F, -0.25F, 0.21F);
                        gearPath.o(-0.2F, 1.36F);
                        gearPath.j(-0.26F, 0.11F, -0.51F, 0.26F, -0.74F, 0.42F);
                        gearPath.o(-1.28F, -0.5F);
                        gearPath.j(-0.12F, -0.05F, -0.25F, 0.0F, -0.31F, 0.11F);
                        gearPath.o(-1.03F, 1.79F);
                        gearPath.j(-0.06F, 0.11F, -0.04F, 0.24F, 0.06F, 0.32F);
                        gearPath.o(1.07F, 0.86F);
                        gearPath.j(-0.03F, 0.29F, -0.04F, 0.58F, -0.01F, 0.86F);
                        gearPath.o(-1.07F, 0.85F);
                        gearPath.j(-0.1F, 0.08F, -0.12F, 0.21F, -0.06F, 0.32F);
                        gearPath.o(1.03F, 1.79F);
                        gearPath.j(0.06F, 0.11F, 0.19F, 0.15F, 0.31F, 0.11F);
                        gearPath.o(1.27F, -0.5F);
                        gearPath.j(0.23F, 0.17F, 0.48F, 0.31F, 0.75F, 0.42F);
                        gearPath.o(0.2F, 1.36F);
                        gearPath.j(0.02F, 0.12F, 0.12F, 0.21F, 0.25F, 0.21F);
                        gearPath.m(2.07F);
                        gearPath.j(0.12F, 0.0F, 0.23F, -0.09F, 0.25F, -0.21F);
                        gearPath.o(0.2F, -1.36F);
                        gearPath.j(0.26F, -0.11F, 0.51F, -0.26F, 0.74F, -0.42F);
                        gearPath.o(1.28F, 0.5F);
                        gearPath.j(0.12F, 0.05F, 0.25F, 0.0F, 0.31F, -0.11F);
                        gearPath.o(1.03F, -1.79F);
                        gearPath.j(0.06F, -0.11F, 0.04F, -0.24F, -0.06F, -0.32F);
                        gearPath.n(22.71F, 18.43F);
                        gearPath.h();
                        gearPath.p(19.0F, 19.5F);
                        gearPath.j(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        gearPath.r(0.67F, -1.5F, 1.5F, -1.5F);
                        gearPath.r(1.5F, 0.67F, 1.5F, 1.5F);
                        gearPath.q(19.83F, 19.5F, 19.0F, 19.5F);
                        gearPath.h();
                        ea1.a(builder, gearPath.a, fill3);
                        videoSettingsV = builder.b();
                        VideoIcons.videoSettingsIcon = videoSettingsV;
                    }
                    String engineSel = (String) liveEngine.getValue();
                    // Only "hardware" and "compat" have their own subtitle. Any other stored
                    // string shows the Auto text.
                    String engineSub = cf1.m(engineSel, "hardware") ? "Hardware only · fastest, most efficient" : cf1.m(engineSel, "compat") ? "Compatibility (VLC) · plays almost any stream" : "Auto · fast, switches to VLC if a stream won't play";
                    // Same rebuild rule as the other dropdowns: the engine ValueState plus both
                    // captured objects, every call made on each pass.
                    boolean changed7 = composer7.f(liveEngine) | composer7.h(application7);
                    boolean invalid7 = changed7 | composer7.h(safePlayer7);
                    Object it8 = composer7.O();
                    if (invalid7 || it8 == empty) {
                        it8 = new SettingsAction((byte) 0, application7, safePlayer7, liveEngine);
                        composer7.j0(it8);
                    }
                    FileMetadata.dropdownRow(videoSettingsV, "Video engine", engineSub, false, (TrackAction) it8, composer7, 48, 8);
                    break;
                } else {
                    composer7.U();
                    break;
                }
            }
            case 7: {
                ValueState liveVodOnHome = (ValueState) state;
                a50 application8 = (a50) owner;
                AppStateRepository safePlayer8 = (AppStateRepository) viewModel;
                h01 composer8 = (h01) p2;
                int dirty8 = ((Integer) p3).intValue();
                if (composer8.R(dirty8 & 1, (dirty8 & 17) != 16)) {
                    // Unlike rows 3 to 6, this icon comes from a getter, so nothing is built or
                    // cached in this branch.
                    fa1 vodOnHomeV = ErrorBackoff.getIcon();
                    boolean vodOnHome = ((Boolean) liveVodOnHome.getValue()).booleanValue();
                    boolean invalid8 = composer8.h(application8);
                    boolean changed8 = invalid8 | composer8.h(safePlayer8);
                    Object it9 = composer8.O();
                    if (changed8 || it9 == empty) {
                        it9 = new SectionClickListener(application8, safePlayer8, (byte) 5);
                        composer8.j0(it9);
                    }
                    FileMetadata.switchRow(vodOnHomeV, "Show movies & series on Home", "Keep Home live-first by hiding the VOD rows", vodOnHome, (ActionFunction) it9, composer8, 432);
                    break;
                } else {
                    composer8.U();
                    break;
                }
            }
            default: {
                // In this branch the same three fields hold the item list, theme and search view
                // model, so the field names do not match their contents here.
                ArrayList items = (ArrayList) state;
                ThemeConfig themeConfig = (ThemeConfig) owner;
                SearchViewModel viewModel2 = (SearchViewModel) viewModel;
                h01 composer9 = (h01) p2;
                int dirty9 = ((Integer) p3).intValue();
                if (composer9.R(dirty9 & 1, (dirty9 & 17) != 16)) {
                    Object stableCallback = composer9.O();
                    // Only the vz.a sentinel triggers creating the callback. Nothing here compares
                    // viewModel2, so a different view model on a later pass still gets whatever O
                    // returns.
                    if (stableCallback == empty) {
                        stableCallback = new EventHandler(viewModel2, (byte) 6);
                        composer9.j0(stableCallback);
                    }
                    // items goes to renderItemGrid as given; this branch does not check it for
                    // null or empty.
                    LiveChannelUtils.renderItemGrid(items, themeConfig, (ActionFunction) stableCallback, composer9, 384);
                    break;
                } else {
                    composer9.U();
                    break;
                }
            }
        }
        return j14.a;
    }
}
