/*
 * A single Function1 whose behaviour is fixed by the type byte given at construction. invoke
 * switches on that byte, casts its argument to the type the chosen branch expects, and returns a
 * value or Unit. The branches cover string helpers (trimming, emptiness, stack-frame line
 * detection, redaction of regex matches), id and key builders for streams, channels and requests,
 * and full-width grid spans. They also cover a view-tree tag lookup, a capability label for a
 * media codec, a radial gradient draw, and a DataStore SingleProcessCoordinator for a file.
 * Passing the wrong argument type for the chosen byte fails with ClassCastException. Any byte not
 * matched by a case reaches the default file branch.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.DelegatingNode;
import androidx.datastore.core.SingleProcessCoordinator;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;

import tv.dalritix.app.data.LiveStream;

public final class DispatchFunction2 implements Function1 {

    /**
     * Chooses the branch taken by invoke; it is final, so one instance always behaves the same
     * way.
     */
    public final byte type;

    public DispatchFunction2(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.type) {
            case 0: {
                ty3 value = (ty3) o;
                // A null argument fails here with NullPointerException; any non-null ty3 ends in
                // the ClassCastException below.
                value.getClass();
                throw new ClassCastException();
            }
            case 1: {
                ty3 value = (ty3) o;
                value.getClass();
                throw new ClassCastException();
            }
            case 2: {
                Long it = (Long) o;
                return Unit.INSTANCE;
            }
            case 3: {
                pz node = (pz) o;
                zi1 layoutNode = null;
                if (node instanceof zi1) {
                    layoutNode = (zi1) node;
                }

                // Only a zi1 node whose b0 flag is set is passed to sc1.b with this message; every
                // node, flagged or not, still yields Unit.
                if (layoutNode != null && layoutNode.b0) {
                    sc1.b("Apply is called on deactivated node " + node);
                }

                return Unit.INSTANCE;
            }
            case 4: {
                Object it = (r42) o;
                // Returns true for any node that is not a DelegatingNode, and false for one that
                // is.
                return !(it instanceof DelegatingNode);
            }
            case 5: {
                CompositionLocalMap scope = (CompositionLocalMap) o;
                CompositionLocal viewKey = u61.a;
                View view = ((y54) UiUtil.readLocal(scope, viewKey)).a;
                // Walk up the view hierarchy until a view carries the tag
                while (view != null) {
                    // The nearest view, starting at the view read from the composition local, with
                    // a non-null tag under this id wins. A parent that is not a View ends the walk
                    // with null.
                    Object tag = view.getTag(2131362084);
                    if (tag != null) {
                        return tag;
                    }
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        view = (View) parent;
                        continue;
                    }
                    view = null;
                }
                return null;
            }
            case 6: {
                bn2 scope = (bn2) o;
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineContext.Element element = (CoroutineContext.Element) o;
                // Keeps the element only when it is a CoroutineDispatcher, so a context element
                // walk can pick out the dispatcher; all other elements map to null.
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }
            case 8: {
                pd3.e((rd3) o);
                return Unit.INSTANCE;
            }
            case 9: {
                List values = (List) o;
                Object companion = pb0.G;
                // The list must hold an Integer at index 0 and a Float at index 1. The whole list
                // is also handed to ob0 as the restorer.
                int intValue = (Integer) values.get(0);
                float floatValue = (Float) values.get(1);
                ob0 restorer = new ob0(values, (byte) 0);
                return new pb0(intValue, floatValue, restorer);
            }
            case 10: {
                MediaCodecInfo info = (MediaCodecInfo) o;
                int sdk = Build.VERSION.SDK_INT;
                // MediaCodecInfo.isHardwareAccelerated exists only from API 29, so older devices
                // are always reported without the hardware suffix.
                boolean hardware = sdk >= 29 && info.isHardwareAccelerated();
                boolean lowLatency = false;

                if (sdk >= 30) {
                    Object lowLatencyResult;
                    try {
                        // getCapabilitiesForType throws when the codec does not handle video/avc.
                        // Any such throw is turned into a failure result that counts as
                        // unsupported, not an error.
                        lowLatencyResult = info.getCapabilitiesForType("video/avc").isFeatureSupported("low-latency");
                    } catch (Throwable e) {
                        lowLatencyResult = ResultKt.createFailure(e);
                    }
                    if ((Boolean) (lowLatencyResult instanceof Result.Failure ? Boolean.FALSE : lowLatencyResult)) {
                        lowLatency = true;
                    }
                }

                Object tunneledResult;
                try {
                    tunneledResult = info.getCapabilitiesForType("video/avc").isFeatureSupported("tunneled-playback");
                } catch (Throwable e) {
                    tunneledResult = ResultKt.createFailure(e);
                }
                boolean tunneled = (Boolean) (tunneledResult instanceof Result.Failure ? Boolean.FALSE : tunneledResult);
                // The suffixes are appended in fixed order; for example, a codec named "dec" that
                // is hardware-accelerated and supports tunneling yields "dec:hw:tun".
                return info.getName() + (hardware ? ":hw" : "") + (lowLatency ? ":ll" : "")
                        + (tunneled ? ":tun" : "");
            }
            case 11: {
                String reason = DiagReporter.bootReason;
                String url = (String) o;
                try {
                    // The URL is expected to already carry a query string, since "&late=1" is
                    // appended. An IOException from the ping is rethrown unchecked.
                    return DiagReporter.pingUrl(url.concat("&late=1"));
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
            case 12: {
                MatchResult match = (MatchResult) o;
                // Keeps the first capture group and blanks its value; for example, a match whose
                // group 1 is "token" becomes "token=-". The pattern must define a group 1.
                return match.getGroupValues().get(1) + "=-";
            }
            case 13: {
                MatchResult match = (MatchResult) o;
                // "(?s).*" matches the entire match text, newlines included, so group() equals the
                // original matched value.
                Matcher matcher = Pattern.compile("(?s).*").matcher(match.getValue()); matcher.matches();
                String group = matcher.group();
                int colons = 0;
                for (int index = 0; index < group.length(); index++) {
                    if (group.charAt(index) == ':') {
                        colons++;
                    }
                }
                // Text with two or more colons that also contains any digit or hex letter is
                // replaced by "-". For example, "12:30:45" becomes "-", while "a:b", with one
                // colon, is returned unchanged.
                if (colons >= 2) {
                    String candidate = matcher.group();
                    for (int index = 0; index < candidate.length(); index++) {
                        char ch = candidate.charAt(index);
                        if (Character.isDigit(ch) || StringsKt.contains("abcdefABCDEF", ch, false)) {
                            return "-";
                        }
                    }
                }

                String result = matcher.group();
                return result;
            }
            case 14: {
                return StringsKt.trim(((String) o)).toString();
            }
            case 15: {
                String it = (String) o;
                return ((CharSequence) it).length() > 0;
            }
            case 16: {
                // Case-sensitive prefix test that is true for lines beginning with "at ", "- " or
                // "native:".
                return (StringsKt.startsWith((String) o, "at ", false) ||
                        StringsKt.startsWith((String) o, "- ", false) ||
                        StringsKt.startsWith((String) o, "native:", false)
                );
            }
            case 17: {
                return ((LiveStream) o).getStreamId();
            }
            case 18: {
                ChannelInfo curr = (ChannelInfo) o;
                return curr.getId();
            }
            case 19: {
                Integer it = (Integer) o;
                // intValue forces a NullPointerException on a null argument; otherwise the same
                // Integer is returned.
                it.intValue();
                return it;
            }
            case 20: {
                LiveStream it = (LiveStream) o;
                return it.getStreamId();
            }
            case 21: {
                yi0 scope = (yi0) o;
                List colors = CollectionsKt.listOf(new Long[]{
                        ColorUtils.withAlpha(0.14f, Palette.accent),
                        ColorUtils.TRANSPARENT
                });
                // scope.e() packs two floats as raw bits, the first in the high 32 bits and the
                // second in the low 32 bits. The center is 0.9 of the first and 0.02 of the
                // second, repacked the same way, and the radius is 0.6 of the first. For example,
                // 1000 and 500 give center (900, 10) and radius 600.
                float centerX = Float.intBitsToFloat((int) (scope.e() >> 32)) * 0.9f;
                float centerY = Float.intBitsToFloat((int) (scope.e() & 4294967295L)) * 0.02f;
                long packedX = Float.floatToRawIntBits(centerX);
                long center = Float.floatToRawIntBits(centerY) & 4294967295L | packedX << 32;
                float radius = Float.intBitsToFloat((int) (scope.e() >> 32)) * 0.6f;

                // Draws a gradient fading from the accent colour with alpha 0.14 at the center to
                // transparent at the radius.
                yi0.A0(
                        scope,
                        new sx2(colors, center, radius),
                        0L,
                        0L,
                        0.0f,
                        null,
                        126
                );
                return Unit.INSTANCE;
            }
            case 22: {
                return ContextUtils.n(o);
            }
            case 23: {
                bn2 scope = (bn2) o;
                return Unit.INSTANCE;
            }
            case 24: {
                LiveStream it = (LiveStream) o;
                return it.getStreamId();
            }
            case 25: {
                LazyGridItemSpanScope input = (LazyGridItemSpanScope) o;
                // A span equal to the maximum line span makes the item fill a whole row of the
                // grid.
                return new GridItemSpan(input.getMaxLineSpan());
            }
            case 26: {
                DataRequest request1 = (DataRequest) o;
                return "c" + request1.getId();
            }
            case 27: {
                LazyGridItemSpanScope input = (LazyGridItemSpanScope) o;
                return new GridItemSpan(input.getMaxLineSpan());
            }
            case 28: {
                DataRequest request2 = (DataRequest) o;
                // Key made from the kind's enum name followed by the id; for example, kind NAME
                // with id 7 gives "NAME7".
                return request2.getKind().name() + request2.getId();
            }
            default: {
                File file = (File) o;
                String abspath;
                try {
                    // Canonicalising first means different spellings of the same file get one
                    // coordinator path. An IOException is rethrown unchecked.
                    abspath = file.getCanonicalFile().getAbsolutePath();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                return new SingleProcessCoordinator(abspath);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes unchanged. The
        // method never returns normally; its RuntimeException return type only lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
