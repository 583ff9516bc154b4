/*
 * Represents an "APIC" tag frame holding a picture's MIME type, an optional description, a numeric
 * picture type and the raw image bytes. Two frames are equal when all four match. appendTo passes
 * only the picture type and bytes to the metadata builder.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class AttachedPictureFrame extends TagFrame {
   public final String mimeType;
   public final String description;
   public final int pictureType;
   public final byte[] pictureData;

   public  AttachedPictureFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
      super("APIC");
      this.mimeType = mimeType;
      this.description = description;
      this.pictureType = pictureType;
      this.pictureData = pictureData;
   }

   @Override
public final void appendTo(MetadataBuilder builder) {
      byte[] data = this.pictureData;
      // The builder receives the frame's own array reference together with the picture type.
      builder.setArtworkData(this.pictureType, data);
   }

   @Override
public final boolean equals(Object other) {
      boolean same = true;
      if (this != other) {
         if (other == null || AttachedPictureFrame.class != other.getClass()) {
            return false;
         }

         AttachedPictureFrame frame = (AttachedPictureFrame)other;
         // mimeType is compared with equals, so it must be non-null on this frame; description may
         // be null, and the bytes are compared by content.
         if (this.pictureType != frame.pictureType || !this.mimeType.equals(frame.mimeType) || !Objects.equals(this.description, frame.description) || !Arrays.equals(this.pictureData, frame.pictureData)) {
            return false;
         }
      }

      return same;
   }

   @Override
public final int hashCode() {
      int result = HashUtils.combine((527 + this.pictureType) * 31, 31, this.mimeType);
      String description = this.description;
      // A null description adds 0, which keeps this consistent with the null-tolerant equals.
      int hash = (result + (description != null ? description.hashCode() : 0)) * 31;
      return Arrays.hashCode(this.pictureData) + hash;
   }

   @Override
public final String toString() {
      // Picture type and bytes are left out.
      return this.id + ": mimeType=" + this.mimeType + ", description=" + this.description;
   }
}
