/*
 * Converts between pixels, dp and sp using two values that an implementation supplies: getDensity,
 * the pixels per dp, and getFontScale. Px and dp are related linearly through density. Dp and sp
 * go through the font scale, using a FontScaleConverter at larger scales when one exists. Packed
 * sizes hold the width and height as float bits in the high and low 32 bits of a long.
 */
package unnamed;

public interface Density {
    default long pxToSp(float px) {
        // Goes through dp first, so 32 px at density 2 and font scale 1 gives 16 sp.
        return dpToSp(pxToDp(px));
    }

    default float pxIntToDp(int px) {
        return px / getDensity();
    }

    default float pxToDp(float px) {
        return px / getDensity();
    }

    float getFontScale();

    default float dpToPx(float dp) {
        return getDensity() * dp;
    }

    float getDensity();

    default int dpToRoundedPx(float dp) {
        // At density 2.75, 10 dp gives 27.5, which Math.round turns into 28.
        float px = dpToPx(dp);
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    // 4294967296L is the packed unit type for sp; from a font scale of 1.03 on a converter may be used
    default long dpToSp(float dp) {
        float[] scales = FontScaleConverters.SCALES;
        if (getFontScale() >= 1.03F) {
            FontScaleConverter converter = FontScaleConverters.forScale(getFontScale());
            // When no converter exists, this falls back to the same linear division used below the
            // threshold.
            return TextUnitPacking.pack(converter != null ? converter.toSp(dp) : dp / getFontScale(), 4294967296L);
        }
        // Below the threshold the relation is linear: 18 dp at font scale 0.9 gives 20 sp.
        return TextUnitPacking.pack(dp / getFontScale(), 4294967296L);
    }

    // 9205357640488583168L marks an unspecified packed size and is passed through unchanged
    default long packedPxToDp(long size) {
        if (size != 9205357640488583168L) {
            // The high 32 bits are read as the width's float bits and the low 32 as the height's;
            // each is divided by density and then repacked.
            return PackedSizes.pack(pxToDp(Float.intBitsToFloat((int) (size >> 32))), pxToDp(Float.intBitsToFloat((int) (size & 0xffffffffL))));
        }
        return 9205357640488583168L;
    }

    default long packedDpToPx(long size) {
        if (size != 9205357640488583168L) {
            float width = dpToPx(DpSizeParts.width(size));
            float height = dpToPx(DpSizeParts.height(size));
            // Masking the height keeps its sign-extended bits from overwriting the width in the
            // high half.
            return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        }
        return 9205357640488583168L;
    }

    default float spPackedToFloat(long sp) {
        if (!TextUnitTypes.same(TextUnitParts.type(sp), 4294967296L)) {
            ValidationUtil.fail("Only Sp can convert to Px");
        }
        float[] scales = FontScaleConverters.SCALES;
        // The result is in dp: at font scale 1.0, 14 sp gives 14. From 1.03 up, the converter is
        // used when one is available.
        if (getFontScale() >= 1.03F) {
            FontScaleConverter converter = FontScaleConverters.forScale(getFontScale());
            if (converter == null) {
                float value = TextUnitParts.value(sp);
                return getFontScale() * value;
            }
            return converter.toDp(TextUnitParts.value(sp));
        }
        float value = TextUnitParts.value(sp);
        return getFontScale() * value;
    }

    default float spPackedToPx(long sp) {
        if (!TextUnitTypes.same(TextUnitParts.type(sp), 4294967296L)) {
            ValidationUtil.fail("Only Sp can convert to Px");
        }
        // Sp becomes dp through the font scale, then dp becomes px through density.
        return dpToPx(spPackedToFloat(sp));
    }
}
