/*
 * Reads a MediaDescription's media URI and sets one on a MediaDescription.Builder, each a plain
 * call to the Android platform API.
 */
package unnamed;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class MediaUris {

    public static Uri getUri(MediaDescription description) {
        return description.getMediaUri();
    }

    public static void setUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }
}
