/*
 * Handles ImageDecoder partial-image events. The Boolean from bf1.s over owner.b and aa1.f decides
 * whether the partial image is kept (true) or decoding fails (false).
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class PartialImageHandler implements ImageDecoder.OnPartialImageListener {
    public final hm owner;

    public PartialImageHandler(hm owner) {
        this.owner = owner;
    }

    @Override // android.graphics.ImageDecoder.OnPartialImageListener
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return ((Boolean) bf1.s(this.owner.b, aa1.f)).booleanValue();
    }
}
