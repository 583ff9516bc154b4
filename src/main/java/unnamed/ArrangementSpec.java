/*
 * Bundles unrelated behaviours behind one class, and the byte type code picks the branch inside
 * the interface methods: arrangement placement (center for type 8, edge otherwise), zero spacing,
 * packed-size combining (types 24, 25 and a default) and toString labels. Static helpers build
 * ByteString values from hex, UTF-8 text or a byte array, marshal image entries into Parcel bytes,
 * compute a color channel term and build a vertical gradient. The TLS methods match a socket's
 * class by package prefix and search its superclasses for OpenSSLSocketImpl. They also register or
 * look up CipherSuite objects in the shared CipherSuite.INSTANCES map, and a lookup can fall back
 * between the TLS_ and SSL_ prefixes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

import kotlin.text.Charsets;

/**
 * Multi-purpose implementation whose behaviour is selected by a type code.
 */
public class ArrangementSpec implements SpacingProvider, HorizontalPlacement, VerticalPlacement, SocketAdapterFactory, SizeCombiner, SizeMarker, InteractionMarker, RangeMarker, ContextKey, ConstraintMarker {
    public static final ArrangementSpecFactory DEFAULT_INSTANCE = new ArrangementSpecFactory();
    /**
     * Branch selector read by the switch-based methods; a code that a method does not list falls
     * to that method's default branch.
     */
    public final byte type;
    public ArrangementSpec(byte type) {
        super();
        this.type = type;
    }

    /**
     * An odd length is reported and yields null. Otherwise the characters at 2i and 2i+1 form byte
     * i, with the first digit shifted left four bits and added to the second, so a six-character
     * string yields three bytes.
     */
    public static ByteString fromHex(String s) {
        if(s.length() % 2 != 0) {
            Logger.report("Unexpected hex string: " + s);
            return null;
        }

        byte[] bytes = new byte[s.length() / 2];
        for(int index = 0; index < bytes.length; ++index) {
            // The cast keeps only the low 8 bits of the combined value.
            bytes[index] = ((byte)((DelayUtil.hexDigitToInt(s.charAt(index * 2)) << 4) + DelayUtil.hexDigitToInt(s.charAt(index * 2 + 1))));
        }

        return new ByteString(bytes);
    }

    /**
     * Each entry's bundle also gets its bitmap, if present, as PNG bytes under
     * ImageEntry.BITMAP_BYTES_KEY. The bundle list goes under key "c" and longValue under "d" in
     * one outer Bundle, which is written to a pooled Parcel and returned as its marshalled bytes.
     */
    public static byte[] toParcelBytes(GroupList items, long longValue) {
        ArrayList bundles = new ArrayList(items.size());
        Iterator iterator = items.iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            Bundle bundle = ((ImageEntry)next).toBundle();
            Bitmap bitmap = ((ImageEntry)next).bitmap;
            if(bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so Bitmap.compress ignores the quality argument 0; its boolean
                // result is handed to ar1.p.
                ar1.p(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream));
                bundle.putByteArray(ImageEntry.BITMAP_BYTES_KEY, stream.toByteArray());
            }

            bundles.add(bundle);
        }

        Bundle result = new Bundle();
        result.putParcelableArrayList("c", bundles);
        result.putLong("d", longValue);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(result);
        byte[] bytes = parcel.marshall();
        // The byte array from marshall is held separately, so the Parcel can go back to the pool
        // before returning.
        parcel.recycle();
        return bytes;
    }

    public static ByteString fromUtf8(String text) {
        // Keeps the original text in the utf8 field alongside its UTF-8 bytes.
        ByteString byteString = new ByteString(Objects.requireNonNull(text.getBytes(Charsets.UTF_8)));
        byteString.utf8 = text;
        return byteString;
    }

    @Override
    public float getSpacing() {
        // Both branches return 0, so spacing is zero for every type code.
        switch(this.type) {
            case 8: {
                return 0f;
            }
            default: {
                return 0f;
            }
        }
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        String className = sslSocket.getClass().getName();
        String prefix = "com.google.android.gms.org.conscrypt.";
        // True when the runtime class name of the socket begins with the prefix above; the false
        // flag is passed through to NumberParser.startsWith.
        return NumberParser.startsWith(className, prefix, false);
    }

    // HSV-to-RGB channel term with a fixed saturation of 0.56; offset selects the channel.
    public static float hueToChannel(float hue, float l, int offset) {
        // For a non-negative hue, k lies in [0, 6). Java's % keeps the sign, so a negative hue can
        // give a negative k, and max(0, t) below clamps that case.
        float k = ((hue / 60f) + offset) % 6f;
        float x = 4f - k;
        float t = Math.min(k, Math.min(x, 1f));
        // For example, hue 0 with offset 3 gives k = 3, x = 1 and t = 1, so the result is 0.44 *
        // l. With offset 5, k = 5 and x = -1, t clamps to 0, and l comes back unchanged.
        return l - (0.28f * 2f) * l * Math.max(0f, t);
    }

    public static CipherSuite createCipherSuite(String javaName) {
        CipherSuite suite = new CipherSuite(javaName);
        // Always stores the new instance and replaces any existing entry under the same name.
        CipherSuite.INSTANCES.put(javaName, suite);
        return suite;
    }

    public static ByteString wrap(byte[] data) {
        ByteString empty = ByteString.EMPTY;
        int length = data.length;
        // Offset 0 and count equal to the length, so the check spans the whole array.
        OffsetChecks.checkOffsetAndCount(data.length, 0L, length);
        byte[] copy = ArrayUtil.copyOfRange(data, 0, length);
        return new ByteString(copy);
    }

    // Start (0, 0) and end (0, +infinity), each packed as two floats in a long.
    public static GradientBrush verticalGradient(List colors) {
        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        long end = (long) Float.floatToRawIntBits(0.0F) << 32
                | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
        return new GradientBrush(colors, null, start, end);
    }

    // Sizes and results are pairs of floats packed into a long (high bits x, low bits y).
    @Override
    public long combine(long a, long b) {
        switch (this.type) {
            case 24: {
                // Type 24 takes the larger of the per-axis ratios b/a and uses it on both axes.
                // For example, a = (100, 50) and b = (200, 200) give scaleX 2 and scaleY 4, so the
                // result is (4, 4). A zero component in a gives an infinite or NaN ratio.
                float scaleX = Float.intBitsToFloat((int)(b >> 32)) / Float.intBitsToFloat((int)(a >> 32));
                float scaleY = Float.intBitsToFloat((int)b) / Float.intBitsToFloat((int)a);
                float max = Math.max(scaleX, scaleY);
                long packed = (long) Float.floatToRawIntBits(max) << 32 | Float.floatToRawIntBits(max) & 0xffffffffL;
                int stable = PackedScale.stable;
                return packed;
            }
            case 25: {
                // Type 25 uses the ConstraintHelper.computeRatio result on both axes, with no fit
                // check.
                float ratio = ConstraintHelper.computeRatio(a, b);
                long packed = (long) Float.floatToRawIntBits(ratio) << 32 | Float.floatToRawIntBits(ratio) & 0xffffffffL;
                int stable = PackedScale.stable;
                return packed;
            }
            default: {
                long packed;
                // When a fits inside b on both axes, the scale is (1, 1); otherwise the
                // computeRatio result is used. For example, a = (100, 50) in b = (200, 80) gives
                // 1. A NaN component fails the comparison and takes the ratio branch.
                if (Float.intBitsToFloat((int)(a >> 32)) <= Float.intBitsToFloat((int)(b >> 32)) && Float.intBitsToFloat((int)a) <= Float.intBitsToFloat((int)b)) {
                    packed = (long) Float.floatToRawIntBits(1f) << 32 | Float.floatToRawIntBits(1f) & 0xffffffffL;
                    int stable = PackedScale.stable;
                } else {
                    float ratio = ConstraintHelper.computeRatio(a, b);
                    packed = (long) Float.floatToRawIntBits(ratio) << 32 | Float.floatToRawIntBits(ratio) & 0xffffffffL;
                    int stable = PackedScale.stable;
                }
                return packed;
            }
        }
    }

    @Override
    public void placeHorizontally(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Type 8 centers and any other type aligns to the edge; the final flag is true only when
        // the direction is not Ltr.
        switch(this.type) {
            case 8: {
                if(layoutDirection == LayoutDirection.Ltr) {
                    ArrangementHelper.arrangeCenter(totalSize, sizes, outPositions, false);
                    return;
                }

                ArrangementHelper.arrangeCenter(totalSize, sizes, outPositions, true);
                return;
            }
            default: {
                if(layoutDirection == LayoutDirection.Ltr) {
                    ArrangementHelper.arrangeEdge(totalSize, sizes, outPositions, false);
                    return;
                }

                ArrangementHelper.arrangeEdge(totalSize, sizes, outPositions, true);
            }
        }
    }

    @Override
    public long convert(long value) {
        // Returns the input unchanged for every type code.
        return value;
    }

    @Override
    public SocketAdapter createAdapter(SSLSocket sslSocket) throws NoSuchMethodException {
        // Walks from the socket's runtime class up through its superclasses until one has the
        // simple name OpenSSLSocketImpl, whatever its package, and builds the provider from that
        // class. If no class in the chain matches, it throws AssertionError naming the starting
        // class.
        Class sslSocketImplClass;
        Class originalClass = sslSocketImplClass = sslSocket.getClass();
        while(true) {
            if(sslSocketImplClass.getSimpleName().equals("OpenSSLSocketImpl")) {
                return new ConscryptProvider(sslSocketImplClass);
            }

            sslSocketImplClass = sslSocketImplClass.getSuperclass();
            if(sslSocketImplClass != null) {
                continue;
            }

            throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + originalClass);
        }
    }

    @Override
    public void placeVertically(Density density, int totalSize, int[] sizes, int[] outPositions) {
        // Same type choice as horizontal placement, but the direction flag is always false.
        switch(this.type) {
            case 8: {
                ArrangementHelper.arrangeCenter(totalSize, sizes, outPositions, false);
                return;
            }
            default: {
                ArrangementHelper.arrangeEdge(totalSize, sizes, outPositions, false);
            }
        }
    }

    public List createExecutorList(Executor executor) {
        // An immutable one-element list holding the executor wrapped in an ExecutorTask.
        return Collections.singletonList(new ExecutorTask(executor));
    }

    public List getEmptyList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * On a miss, it retries with the TLS_ and SSL_ prefixes swapped, so TLS_X is looked up as
     * SSL_X. A hit is stored under the requested name too; otherwise a new CipherSuite is created
     * and stored. A name with neither prefix is looked up twice under the same key.
     */
    public synchronized CipherSuite getCachedCipherSuite(String javaName) {
        LinkedHashMap instances = CipherSuite.INSTANCES;
        CipherSuite suite = (CipherSuite) instances.get(javaName);
        if(suite == null) {
            String alternateName;
            if(NumberParser.startsWith(javaName, "TLS_", false)) {
                alternateName = "SSL_" + javaName.substring(4);
            }
            else if(NumberParser.startsWith(javaName, "SSL_", false)) {
                alternateName = "TLS_" + javaName.substring(4);
            }
            else {
                alternateName = javaName;
            }

            suite = (CipherSuite) instances.get(alternateName);
            if(suite == null) {
                suite = new CipherSuite(javaName);
            }

            // Storing under the requested name makes the next lookup for it a direct hit.
            instances.put(javaName, suite);
        }

        return suite;
    }

    @Override
    public String toString() {
        // Only types 8, 9, 22 and 23 have labels; every other code uses Object.toString.
        switch(this.type) {
            case 8: {
                return "Arrangement#Center";
            }
            case 9: {
                return "Arrangement#SpaceBetween";
            }
            case 22: {
                return "Empty";
            }
            case 23: {
                return "CompositionErrorContext";
            }
            default: {
                return super.toString();
            }
        }
    }
}
