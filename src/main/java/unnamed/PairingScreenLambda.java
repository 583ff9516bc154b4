package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import tv.dalritix.app.data.PairNewResponse;

/**
 * Three composable bodies share this class, chosen by $r8$classId: 0 is the pairing screen, 1 the
 * category tabs and 2 the chip row. The fields f$0 to f$4 hold different types in each variant, so
 * each constructor's assignments must match the casts in its case.
 */
public final class PairingScreenLambda implements nz0 {
    public final byte $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    public final y82 f$4;

    public PairingScreenLambda(ArrayList arrayList, pz0 callback, StreamRepository streamRepository, Channel channel, y82 state) {
        this.$r8$classId = 2;
        this.f$0 = arrayList;
        this.f$1 = callback;
        this.f$2 = streamRepository;
        this.f$3 = channel;
        this.f$4 = state;
    }

    public PairingScreenLambda(Channel channel, StreamRepository streamRepository, pz0 callback, wy0 action, y82 state) {
        this.$r8$classId = 1;
        this.f$1 = channel;
        this.f$2 = streamRepository;
        this.f$3 = callback;
        this.f$0 = action;
        this.f$4 = state;
    }

    /**
     * Variant 0 stores its arguments out of parameter order: the action goes in f$0, the error
     * state in f$4, the retry source in f$3, the pair response in f$1 and the status in f$2.
     */
    public PairingScreenLambda(wy0 action, y82 errorState, mk2 retrySource, y82 pairResponseState, y82 statusState) {
        this.$r8$classId = 0;
        this.f$0 = action;
        this.f$4 = errorState;
        this.f$3 = retrySource;
        this.f$1 = pairResponseState;
        this.f$2 = statusState;
    }

    @Override // unnamed.nz0
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0: {
                cz setModifier = r4.N;
                cz setCompositeKeyHash = r4.Q;
                cz setLocalMap = r4.O;
                cz setMeasurePolicy = r4.P;
                wy0 onCancel = (wy0) this.f$0;
                mk2 retrySource = (mk2) this.f$3;
                gm3 pairResponseState = (y82) this.f$1;
                gm3 statusState = (y82) this.f$2;
                ji2 scope = (ji2) obj;
                h01 composer = (h01) obj2;
                int changed = (Integer) obj3;
                fb4 empty = vz.a;
                scope.getClass();
                // Bits 6 are filled in only when the caller left them clear. They become 4 when
                // composer.f(scope) is true, otherwise 2.
                if ((changed & 6) == 0) {
                    changed |= composer.f(scope) ? 4 : 2;
                }
                // Mask 0x13 is 19, which keeps bits 1, 2 and 16. Only the value 18 (16 plus 2) can
                // lead to the else branch and composer.U(). For example, changed = 18 allows the
                // skip and changed = 20 does not.
                if (composer.R(changed & 1, (changed & 0x13) != 18)) {
                    t42 columnModifier = hv1.I(h04.N(hv1.F(wh3.c, scope), h04.L(0, composer, 0, 1), true), 28.0F, 0.0F, 2);
                    fx columnPolicy = dx.a(h04.d, r4.y, composer, 54);
                    int keyHash = Long.hashCode(composer.T);
                    jm2 localMap = composer.l();
                    t42 columnMaterialized = ed4.C(composer, columnModifier);
                    pz.c.getClass();
                    composer.c0();
                    me1 nodeFactory = zi1.d0;
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    uo1.s(setMeasurePolicy, composer, columnPolicy);
                    uo1.s(setLocalMap, composer, localMap);
                    MessageFormatter.n(keyHash, composer, setCompositeKeyHash, composer);
                    uo1.s(setModifier, composer, columnMaterialized);
                    q42 modifier = q42.b;
                    vp1.a(composer, wh3.e(modifier, 40.0F));
                    gv3 titleStyle = gv3.a(((w04) composer.j(y04.a)).c, 0L, 0L, vx0.s, null, ar1.D(2), 0L, null, 16777083);
                    long accent = h84.g;
                    ou3.b("STREAMBOX", null, accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 131066);
                    vp1.a(composer, wh3.e(modifier, 6.0F));
                    ou3.b("SIGN IN ON YOUR TV", null, h84.e, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((w04) composer.j(y04.a)).n, composer, 6, 0, 131066);
                    vp1.a(composer, wh3.e(modifier, 24.0F));
                    // The error branch and the QR branch each open a group with Z and a distinct
                    // key, and each closes it with p(false). Keep the opens and closes paired in
                    // both branches.
                    if (((String) this.f$4.getValue()) != null) {
                        composer.Z(-1007005792);
                        String errorMessage = (String) this.f$4.getValue();
                        errorMessage.getClass();
                        ou3.b(errorMessage, null, h84.j, 0L, null, null, 0L, new hr3(3), 0L, 0, false, 0, 0, null, ((w04) composer.j(y04.a)).j, composer, 0, 0, 130042);
                        vp1.a(composer, wh3.e(modifier, 20.0F));
                        // The retry handler is built once, while the slot still holds the empty
                        // marker. It is not rebuilt for a new retrySource.
                        Object retryClick = composer.O();
                        if (retryClick == empty) {
                            retryClick = new bf2(retrySource, (byte) 3);
                            composer.j0(retryClick);
                        }
                        wp.a((wy0) retryClick, wh3.e(wh3.c(wh3.m(modifier, 0.0F, 420.0F, 1), 1.0F), 52.0F), false, null, null, null, null, null, cf1.c, composer, 805306422, 508);
                        composer.p(false);
                    } else {
                        composer.Z(-1006540389);
                        ou3.b("Scan this with your phone camera", null, accent, 0L, null, null, 0L, new hr3(3), 0L, 0, false, 0, 0, null, ((w04) composer.j(y04.a)).j, composer, 6, 0, 130042);
                        vp1.a(composer, wh3.e(modifier, 16.0F));
                        PairNewResponse pairNewResponse = (PairNewResponse) pairResponseState.getValue();
                        String verificationUriComplete = pairNewResponse != null ? pairNewResponse.getVerificationUriComplete() : null;
                        // The QR bitmap is re-encoded only when the URI changes or the slot is
                        // still empty. At all other times the cached value is reused.
                        boolean uriChanged = composer.f(verificationUriComplete);
                        Object qrCache = composer.O();
                        if (uriChanged || qrCache == empty) {
                            if (verificationUriComplete != null) {
                                Object outcome;
                                try {
                                    // Encoding uses margin 1 and error-correction level co0.M.
                                    dm matrix = aq1.p(verificationUriComplete, xu1.y(new oj2(nm0.MARGIN, 1), new oj2(nm0.ERROR_CORRECTION, co0.M)));
                                    int width = matrix.l;
                                    int height = matrix.m;
                                    int[] pixels = new int[width * height];
                                    for (int y = 0; y < height; y++) {
                                        int rowOffset = y * width;
                                        for (int x = 0; x < width; x++) {
                                            // Each row spans matrix.n ints, and each int holds 32
                                            // modules, one per bit. For example, with n = 2, x =
                                            // 40 and y = 2: word = 40 / 32 + 2 * 2 = 5, and the
                                            // bit is 40 & 31 = 8.
                                            int rowStart = matrix.n * y;
                                            int word = x / 32 + rowStart;
                                            // Dark module -> black, light module -> white
                                            pixels[rowOffset + x] = (matrix.o[word] >>> (x & 0x1f) & 1) != 0 ? -16777216 : -1;
                                        }
                                    }
                                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                    bitmap.getClass();
                                    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                                    outcome = new n8(bitmap);
                                } catch (Throwable th) {
                                    outcome = new l33(th);
                                }
                                qrCache = (n8) (outcome instanceof l33 ? null : outcome);
                            } else {
                                // A response with no URI also caches null. Both this case and a
                                // failed encode fall through to the ew2.a branch.
                                qrCache = null;
                            }
                            composer.j0(qrCache);
                        }
                        n8 qrImage = (n8) qrCache;
                        t42 boxModifier = hv1.G(z6.e0(cf1.p(wh3.i(modifier, 232.0F), v43.a(16.0F)), ow.c, cf1.J), 12.0F);
                        ul center = r4.q;
                        sv1 boxPolicy = on.c(center, false);
                        int boxKeyHash = Long.hashCode(composer.T);
                        jm2 boxLocalMap = composer.l();
                        t42 boxMaterialized = ed4.C(composer, boxModifier);
                        pz.c.getClass();
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        uo1.s(setMeasurePolicy, composer, boxPolicy);
                        uo1.s(setLocalMap, composer, boxLocalMap);
                        MessageFormatter.n(boxKeyHash, composer, setCompositeKeyHash, composer);
                        uo1.s(setModifier, composer, boxMaterialized);
                        if (qrImage != null) {
                            composer.Z(-1150070822);
                            vs0 fillModifier = wh3.c;
                            // The painter is rebuilt only when a different qrImage instance
                            // arrives.
                            boolean imageChanged = composer.f(qrImage);
                            Object painter = composer.O();
                            if (imageChanged || painter == empty) {
                                painter = kk2.b(qrImage);
                                composer.j0(painter);
                            }
                            fn.b((nm) painter, "Sign-in QR code", fillModifier, center, t20.b, 1.0F, composer, 440, 0);
                            composer.p(false);
                        } else {
                            composer.Z(-1149926517);
                            ew2.a(null, h84.e, 0.0F, 0L, 0, 0.0F, composer, 0, 61);
                            composer.p(false);
                        }
                        // p(true) closes the 232-unit box opened above.
                        composer.p(true);
                        vp1.a(composer, wh3.e(modifier, 22.0F));
                        PairNewResponse pairNewResponse2 = (PairNewResponse) pairResponseState.getValue();
                        String verificationUri = pairNewResponse2 != null ? pairNewResponse2.getVerificationUri() : null;
                        // When the response has no URI, the fixed fallback host is shown instead.
                        // The text is then passed through hn3.e0 once for each scheme string.
                        String address = hn3.e0(hn3.e0(verificationUri == null ? "streambox.example" : verificationUri, "https://"), "http://");
                        // At most one trailing "/" is removed. For example, "streambox.example/"
                        // gives "Or open streambox.example on your phone and enter:".
                        String openHint = MessageFormatter.g("Or open ", hn3.T(address, "/") ? address.substring(0, address.length() - "/".length()) : address, " on your phone and enter:");
                        long hintColor = h84.h;
                        ou3.b(openHint, null, hintColor, 0L, null, null, 0L, new hr3(3), 0L, 0, false, 0, 0, null, ((w04) composer.j(y04.a)).k, composer, 0, 0, 130042);
                        vp1.a(composer, wh3.e(modifier, 10.0F));
                        PairNewResponse pairNewResponse3 = (PairNewResponse) pairResponseState.getValue();
                        String userCode;
                        if (pairNewResponse3 != null && (userCode = pairNewResponse3.getUserCode()) != null) {
                            // Six-character codes without a '-' are split 3+3, so "ABCDEF" becomes
                            // "ABC-DEF". Codes of any other length pass through unchanged.
                            if (userCode.length() == 6 && !hn3.R(userCode, '-')) {
                                userCode = MessageFormatter.g(userCode.substring(0, 3), "-", userCode.substring(3));
                            }
                        } else {
                            // A missing response or code shows six placeholder dots.
                            userCode = "• • • • • •";
                        }
                        gv3 codeStyle = gv3.a(((w04) composer.j(y04.a)).c, 0L, 0L, vx0.s, uw0.n, ar1.D(6), 0L, null, 16777051);
                        ou3.b(userCode, null, h84.e, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, codeStyle, composer, 0, 0, 131066);
                        vp1.a(composer, wh3.e(modifier, 24.0F));
                        c53 rowPolicy = b53.a(h04.b, r4.w, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.T);
                        jm2 rowLocalMap = composer.l();
                        t42 rowMaterialized = ed4.C(composer, modifier);
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        uo1.s(setMeasurePolicy, composer, rowPolicy);
                        uo1.s(setLocalMap, composer, rowLocalMap);
                        MessageFormatter.n(rowKeyHash, composer, setCompositeKeyHash, composer);
                        uo1.s(setModifier, composer, rowMaterialized);
                        ew2.a(wh3.i(modifier, 16.0F), hintColor, 2.0F, 0L, 0, 0.0F, composer, 390, 56);
                        vp1.a(composer, wh3.i(modifier, 10.0F));
                        ou3.b((String) statusState.getValue(), null, hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((w04) composer.j(y04.a)).k, composer, 0, 0, 131066);
                        // p(true) closes the row, then p(false) closes the QR-branch group opened
                        // with Z.
                        composer.p(true);
                        composer.p(false);
                    }
                    vp1.a(composer, wh3.e(modifier, 28.0F));
                    wp.q(onCancel, null, false, null, null, null, cf1.d, composer, 805306368);
                    vp1.a(composer, wh3.e(modifier, 24.0F));
                    // This closes the column opened at the top of this case.
                    composer.p(true);
                } else {
                    composer.U();
                }
                return j14.a;
            }
            case 1: {
                Channel channel = (Channel) this.f$1;
                StreamRepository streamRepository = (StreamRepository) this.f$2;
                pz0 callback = (pz0) this.f$3;
                wy0 action = (wy0) this.f$0;
                sk1 scope = (sk1) obj;
                h01 composer2 = (h01) obj2;
                int changed2 = (Integer) obj3;
                scope.getClass();
                if (composer2.R(changed2 & 1, (changed2 & 17) != 16)) {
                    // The state is read twice. The first argument is hw.q1 applied with 5, the
                    // second is the full list.
                    LiveChannelUtils.renderCategoryTabs(hw.q1((List) this.f$4.getValue(), 5), (List) this.f$4.getValue(), channel, streamRepository, callback, action, composer2, 0);
                } else {
                    composer2.U();
                }
                return j14.a;
            }
            default: {
                ArrayList entries = (ArrayList) this.f$0;
                pz0 callback2 = (pz0) this.f$1;
                StreamRepository streamRepository2 = (StreamRepository) this.f$2;
                Channel channel2 = (Channel) this.f$3;
                sk1 scope2 = (sk1) obj;
                h01 composer3 = (h01) obj2;
                int changed3 = (Integer) obj3;
                scope2.getClass();
                if (composer3.R(changed3 & 1, (changed3 & 17) != 16)) {
                    // The list is presized from the entries and rebuilt on every pass. Only the
                    // handler below is cached.
                    ArrayList chips = new ArrayList<>(iw.W0(entries));
                    int size = entries.size();
                    int index = 0;
                    while (index < size) {
                        Object item = entries.get(index);
                        index++;
                        // Every element must be a ChannelEntry, otherwise the cast throws.
                        ChannelEntry entry = (ChannelEntry) item;
                        String key = entry.key;
                        String label = entry.label;
                        chips.add(new oj2(key, label));
                    }
                    // The handler is keyed only on these four inputs. A change to f$4 alone reuses
                    // the cached handler.
                    boolean inputsChanged = composer3.h(entries) | composer3.f(callback2) | composer3.h(streamRepository2) | composer3.f(channel2);
                    Object onSelect = composer3.O();
                    if (inputsChanged || onSelect == vz.a) {
                        ActionFunction handler = new ActionFunction(entries, callback2, streamRepository2, channel2, this.f$4);
                        composer3.j0(handler);
                        onSelect = handler;
                    }
                    LiveChannelUtils.renderChips(chips, (yy0) onSelect, composer3, 0);
                } else {
                    composer3.U();
                }
                return j14.a;
            }
        }
    }
}
