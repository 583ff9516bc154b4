/*
 * Implements three Compose content lambdas, chosen by the byte tag that each constructor sets. Tag
 * 0 draws the pairing column: a title, then either an error with a retry button or a QR code, a
 * sign-in hint, the user code and a status row, then a cancel text button. Tag 1 renders category
 * tabs from a list state. Tag 2 turns ChipEntry items into key and label pairs and renders chips
 * with a remembered select handler. Every case runs its body only when composer.shouldExecute
 * allows it, and otherwise skips to the group end.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import tv.dalritix.app.data.PairNewResponse;

public final class PairingScreenLambda implements Function3 {
    /**
     * Set to 0, 1 or 2 by the constructors. invoke handles 2 in its default branch.
     */
    public final byte $r8$classId;
    /**
     * f$0 to f$3 are typed Object because each constructor stores different types in them. invoke
     * casts them back according to the tag, so a field's meaning depends on which constructor ran.
     */
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    /**
     * The only typed field. Tag 0 reads it as the error message, tag 1 as the channel list, and
     * tag 2 passes it into ChipSelectAction.
     */
    public final MutableState f$4;

    public PairingScreenLambda(ArrayList arrayList, Function2 callback, StreamRepository streamRepository, Channel channel, MutableState state) {
        this.$r8$classId = 2;
        this.f$0 = arrayList;
        this.f$1 = callback;
        this.f$2 = streamRepository;
        this.f$3 = channel;
        this.f$4 = state;
    }

    /**
     * Note the field order: the action goes into f$0, and the channel, repository and callback go
     * into f$1 to f$3.
     */
    public PairingScreenLambda(Channel channel, StreamRepository streamRepository, Function2 callback, Function0 action, MutableState state) {
        this.$r8$classId = 1;
        this.f$1 = channel;
        this.f$2 = streamRepository;
        this.f$3 = callback;
        this.f$0 = action;
        this.f$4 = state;
    }

    /**
     * Tag 0 stores the cancel action in f$0, the pair response in f$1, the status text in f$2, the
     * retry counter in f$3 and the error text in f$4.
     */
    public PairingScreenLambda(Function0 action, MutableState errorState, MutableIntState retrySource, MutableState pairResponseState, MutableState statusState) {
        this.$r8$classId = 0;
        this.f$0 = action;
        this.f$4 = errorState;
        this.f$3 = retrySource;
        this.f$1 = pairResponseState;
        this.f$2 = statusState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0: {
                // These four setters are applied in the same order to each layout node emitted
                // below: the column, the QR box and the status row.
                Function2 setModifier = LayoutConstants.SET_MODIFIER;
                Function2 setCompositeKeyHash = LayoutConstants.SET_KEY_HASH;
                Function2 setLocalMap = LayoutConstants.SET_LOCALS;
                Function2 setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
                Function0 onCancel = (Function0) this.f$0;
                MutableIntState retrySource = (MutableIntState) this.f$3;
                State pairResponseState = (MutableState) this.f$1;
                State statusState = (MutableState) this.f$2;
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                Object empty = Composer.Empty;
                scope.getClass();
                // Bits 6 are filled in only when the caller left them clear. They become 4 when
                // composer.changed(scope) is true, otherwise 2.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                // Mask 0x13 is 19, which keeps bits 1, 2 and 16. Only the value 18 (16 plus 2) can
                // lead to the else branch and composer.skipToGroupEnd(). For example, changed = 18 allows the
                // skip and changed = 20 does not.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // The column fills the scope's maximum size, scrolls vertically from a
                    // remembered position of 0, and is padded by 28.
                    Modifier columnModifier = PaddingKt.padding(ScrollKt.verticalScroll(LayoutScopes.inScope(SizeKt.FillWholeMaxSize, scope), ScrollKt.rememberScrollState(0, composer, 0, 1), true), 28.0F, 0.0F, 2);
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.getCenter(), Alignment.Companion.getCenterHorizontally(), composer, 54);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier columnMaterialized = ModifierOps.materialize(composer, columnModifier);
                    NodeFactory.INSTANCE.getClass();
                    // Opens the column node. It reuses the existing node unless the composer is
                    // inserting, then applies the measure policy, local map, key hash and
                    // modifier. The node is closed by the end(true) near the end of this case.
                    composer.startReusableNode();
                    Function0 nodeFactory = NodeFactory.CONSTRUCTOR;
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(setLocalMap, composer, localMap);
                    KeyHashes.setCompositeKeyHash(keyHash, composer, setCompositeKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, columnMaterialized);
                    Modifier modifier = Modifier.Companion;
                    Spacers.spacer(composer, SizeKt.height(modifier, 40.0F));
                    // Copies the theme's displaySmall style in bold for the title.
                    TextStyle titleStyle = TextStyle.copy(((Typography) composer.consume(TypographyKt.getLocalTypography())).getDisplaySmall(), 0L, 0L, FontWeight.Companion.getBold(), null, TextUnitKt.getSp(2), 0L, null, 16777083);
                    long accent = Palette.text;
                    TextComponents.renderText("STREAMBOX", null, accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 131066);
                    Spacers.spacer(composer, SizeKt.height(modifier, 6.0F));
                    TextComponents.renderText("SIGN IN ON YOUR TV", null, Palette.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium(), composer, 6, 0, 131066);
                    Spacers.spacer(composer, SizeKt.height(modifier, 24.0F));
                    // The error branch and the QR branch each open a group with startReplaceGroup and a
                    // distinct key, and each closes it with end(false). Keep the opens and closes paired in
                    // both branches.
                    if (((String) this.f$4.getValue()) != null) {
                        composer.startReplaceGroup(-1007005792);
                        String errorMessage = (String) this.f$4.getValue();
                        errorMessage.getClass();
                        TextComponents.renderText(errorMessage, null, Palette.error, 0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge(), composer, 0, 0, 130042);
                        Spacers.spacer(composer, SizeKt.height(modifier, 20.0F));
                        // The handler is built only when the slot is empty, so it keeps the first
                        // retrySource it captured.
                        Object retryClick = composer.rememberedValue();
                        if (retryClick == empty) {
                            retryClick = new RetryAction(retrySource);
                            composer.updateRememberedValue(retryClick);
                        }
                        // The button is at most 420 wide, fills the available width below that,
                        // and is 52 tall.
                        ButtonKt.Button((Function0) retryClick, SizeKt.height(SizeKt.fillMaxWidth(SizeKt.widthIn(modifier, 0.0F, 420.0F, 1), 1.0F), 52.0F), false, null, null, null, null, null, PairingScreenKt.newCodeLabel, composer, 805306422, 508);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1006540389);
                        TextComponents.renderText("Scan this with your phone camera", null, accent, 0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge(), composer, 6, 0, 130042);
                        Spacers.spacer(composer, SizeKt.height(modifier, 16.0F));
                        PairNewResponse pairNewResponse = (PairNewResponse) pairResponseState.getValue();
                        String verificationUriComplete = pairNewResponse != null ? pairNewResponse.getVerificationUriComplete() : null;
                        // The QR bitmap is cached in the composer and rebuilt only when the
                        // verification URI differs from the last composition, or when the slot is
                        // still empty.
                        boolean uriChanged = composer.changed(verificationUriComplete);
                        Object qrCache = composer.rememberedValue();
                        if (uriChanged || qrCache == empty) {
                            if (verificationUriComplete != null) {
                                Object outcome;
                                try {
                                    // Encoding uses margin 1 and error-correction level M.
                                    BitMatrix matrix = new QRCodeWriter().encode(verificationUriComplete, BarcodeFormat.QR_CODE, 0, 0, MapsKt.mapOf(new Pair(EncodeHintType.MARGIN, 1), new Pair(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M)));
                                    int width = matrix.getWidth();
                                    int height = matrix.getHeight();
                                    // Pixels are stored row by row. For example, a 29 by 29 matrix
                                    // needs 841 ints, and pixel (x, y) sits at y * 29 + x.
                                    int[] pixels = new int[width * height];
                                    for (int y = 0; y < height; y++) {
                                        int rowOffset = y * width;
                                        for (int x = 0; x < width; x++) {
                                            // Each row spans matrix.getRowSize() ints, and each int holds 32
                                            // modules, one per bit. For example, with n = 2, x =
                                            // 40 and y = 2: word = 40 / 32 + 2 * 2 = 5, and the
                                            // bit is 40 & 31 = 8.
                                            int rowStart = matrix.getRowSize() * y;
                                            int word = x / 32 + rowStart;
                                            // Dark module -> black, light module -> white
                                            pixels[rowOffset + x] = matrix.get(x, y) ? -16777216 : -1;
                                        }
                                    }
                                    // An ARGB_8888 bitmap matches the int colours written above,
                                    // and setPixels copies them using width as the stride.
                                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                    bitmap.getClass();
                                    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                                    outcome = new AndroidImageBitmap(bitmap);
                                } catch (Throwable th) {
                                    outcome = ResultKt.createFailure(th);
                                }
                                // A failure is cached as null just like a success, so a failed
                                // encode is not retried until the URI changes.
                                qrCache = (AndroidImageBitmap) (outcome instanceof Result.Failure ? null : outcome);
                            } else {
                                // A response with no URI also caches null. Both this case and a
                                // failed encode fall through to the CircularProgressIndicator branch.
                                qrCache = null;
                            }
                            composer.updateRememberedValue(qrCache);
                        }
                        AndroidImageBitmap qrImage = (AndroidImageBitmap) qrCache;
                        // The 232-unit box is clipped to 16-radius corners before its white
                        // background is drawn, then padded by 12 so the code keeps a white border.
                        Modifier boxModifier = PaddingKt.padding(BackgroundKt.background(ClipKt.clip(SizeKt.size(modifier, 232.0F), RoundedCornerShapeKt.RoundedCornerShape(16.0F)), ColorUtils.WHITE, RectangleShapeKt.getRectangleShape()), 12.0F);
                        Alignment center = Alignment.Companion.getCenter();
                        MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(center, false);
                        int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap boxLocalMap = composer.currentCompositionLocalMap();
                        Modifier boxMaterialized = ModifierOps.materialize(composer, boxModifier);
                        NodeFactory.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
                        NodeUpdater.set(setLocalMap, composer, boxLocalMap);
                        KeyHashes.setCompositeKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, boxMaterialized);
                        // Each branch opens its own keyed group and closes it with end(false), so
                        // switching between image and spinner replaces the group's content.
                        if (qrImage != null) {
                            composer.startReplaceGroup(-1150070822);
                            Modifier fillModifier = SizeKt.FillWholeMaxSize;
                            // The painter is rebuilt only when qrImage changes, so the same bitmap
                            // reuses one BitmapPainter.
                            boolean imageChanged = composer.changed(qrImage);
                            Object painter = composer.rememberedValue();
                            if (imageChanged || painter == empty) {
                                painter = new BitmapPainter(qrImage);
                                composer.updateRememberedValue(painter);
                            }
                            ImageKt.Image((Painter) painter, "Sign-in QR code", fillModifier, center, ContentScale.Companion.getFit(), 1.0F, composer, 440, 0);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1149926517);
                            ProgressIndicatorKt.CircularProgressIndicator(null, Palette.accent, 0.0F, 0L, 0, 0.0F, composer, 0, 61);
                            composer.end(false);
                        }
                        // end(true) closes the 232-unit box opened above.
                        composer.end(true);
                        Spacers.spacer(composer, SizeKt.height(modifier, 22.0F));
                        PairNewResponse pairNewResponse2 = (PairNewResponse) pairResponseState.getValue();
                        // The response is read again here, so the hint follows the current value.
                        String verificationUri = pairNewResponse2 != null ? pairNewResponse2.getVerificationUri() : null;
                        // When the response has no URI, the fixed fallback host is shown instead.
                        // The text is then passed through removePrefix once for each scheme string.
                        String address = StringsKt.removePrefix(StringsKt.removePrefix(verificationUri == null ? System.getProperty("dalritix.pairing.host", "streambox.example") : verificationUri, "https://"), "http://");
                        String openHint = "Or open " + (address.endsWith("/") ? address.substring(0, address.length() - "/".length()) : address) + " on your phone and enter:";
                        long hintColor = Palette.textSecondary;
                        TextComponents.renderText(openHint, null, hintColor, 0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 130042);
                        Spacers.spacer(composer, SizeKt.height(modifier, 10.0F));
                        PairNewResponse pairNewResponse3 = (PairNewResponse) pairResponseState.getValue();
                        String userCode;
                        // Formats only codes that are exactly six characters with no hyphen. For
                        // example, ABC123 becomes ABC-123, while ABC-12 and ABCD1234 stay
                        // unchanged. A missing response or code shows six bullets.
                        if (pairNewResponse3 != null && (userCode = pairNewResponse3.getUserCode()) != null) {
                            if (userCode.length() == 6 && !StringsKt.contains(userCode, '-', false)) {
                                userCode = userCode.substring(0, 3) + "-" + userCode.substring(3);
                            }
                        } else {
                            userCode = "• • • • • •";
                        }
                        // The code uses a bold monospace copy of displaySmall, so its characters
                        // line up.
                        TextStyle codeStyle = TextStyle.copy(((Typography) composer.consume(TypographyKt.getLocalTypography())).getDisplaySmall(), 0L, 0L, FontWeight.Companion.getBold(), FontFamily.Companion.getMonospace(), TextUnitKt.getSp(6), 0L, null, 16777051);
                        TextComponents.renderText(userCode, null, Palette.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, codeStyle, composer, 0, 0, 131066);
                        Spacers.spacer(composer, SizeKt.height(modifier, 24.0F));
                        // Opens the status row: a 16-unit spinner, a 10-unit gap, then the status
                        // text.
                        MeasurePolicy rowPolicy = RowMeasure.policy(Arrangement.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                        Modifier rowMaterialized = ModifierOps.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                        NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                        KeyHashes.setCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, rowMaterialized);
                        ProgressIndicatorKt.CircularProgressIndicator(SizeKt.size(modifier, 16.0F), hintColor, 2.0F, 0L, 0, 0.0F, composer, 390, 56);
                        Spacers.spacer(composer, SizeKt.size(modifier, 10.0F));
                        // The status state must hold a String, since it is cast directly.
                        TextComponents.renderText((String) statusState.getValue(), null, hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 131066);
                        // end(true) closes the row, then end(false) closes the QR-branch group opened
                        // with startReplaceGroup.
                        composer.end(true);
                        composer.end(false);
                    }
                    // These follow both branches, so the cancel button shows in both the error
                    // state and the QR state.
                    Spacers.spacer(composer, SizeKt.height(modifier, 28.0F));
                    ButtonKt.TextButton(onCancel, null, false, null, null, null, PairingScreenKt.passwordSignInLabel, composer, 805306368);
                    Spacers.spacer(composer, SizeKt.height(modifier, 24.0F));
                    // Closes the column node opened before the title.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Channel channel = (Channel) this.f$1;
                StreamRepository streamRepository = (StreamRepository) this.f$2;
                Function2 callback = (Function2) this.f$3;
                Function0 action = (Function0) this.f$0;
                LazyItemScope scope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                scope.getClass();
                // Mask 17 keeps bits 1 and 16. Skipping is possible only when bit 16 is set and
                // bit 1 is clear. For example, 16 can skip, while 17 always runs.
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    // The state is read twice. The first argument is take applied with 5, the
                    // second is the full list.
                    LiveChannelUtils.renderCategoryTabs(CollectionsKt.take((List) this.f$4.getValue(), 5), (List) this.f$4.getValue(), channel, streamRepository, callback, action, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ArrayList entries = (ArrayList) this.f$0;
                Function2 callback2 = (Function2) this.f$1;
                StreamRepository streamRepository2 = (StreamRepository) this.f$2;
                Channel channel2 = (Channel) this.f$3;
                LazyItemScope scope2 = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = (Integer) obj3;
                scope2.getClass();
                if (composer3.shouldExecute(changed3 & 1, (changed3 & 17) != 16)) {
                    // collectionSizeOrDefault returns the list's own size for a collection, so the
                    // capacity matches the number of entries.
                    ArrayList chips = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    int size = entries.size();
                    int index = 0;
                    while (index < size) {
                        Object item = entries.get(index);
                        index++;
                        // Every element must be a ChipEntry, otherwise the cast throws.
                        ChipEntry entry = (ChipEntry) item;
                        String key = entry.key;
                        String label = entry.label;
                        // Each chip is a Pair of the entry's key and label, kept in entry order.
                        chips.add(new Pair(key, label));
                    }
                    // Uses | rather than ||, so each changed check runs and records its input on
                    // every pass.
                    boolean inputsChanged = composer3.changedInstance(entries) | composer3.changed(callback2) | composer3.changedInstance(streamRepository2) | composer3.changed(channel2);
                    Object onSelect = composer3.rememberedValue();
                    if (inputsChanged || onSelect == Composer.Empty) {
                        // The handler also captures f$4, but f$4 is not among the checked inputs,
                        // so a different state object alone does not rebuild it.
                        ChipSelectAction handler = new ChipSelectAction(entries, callback2, streamRepository2, channel2, this.f$4);
                        composer3.updateRememberedValue(handler);
                        onSelect = handler;
                    }
                    LiveChannelUtils.renderChips(chips, (Function1) onSelect, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
