// Stand-in: AndroidX core (ViewCompat.Api30Impl) internal under its renamed name; members the first-commit copies call.
package unnamed;

import android.view.View;

public final class ContentCaptureApi30 {
    private ContentCaptureApi30() {
    }

    /** setImportantForContentCapture(view, IMPORTANT_FOR_CONTENT_CAPTURE_YES). */
    public static void enableContentCapture(View view) {
        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }
}
