// Stand-in: AndroidX core (ContentCaptureSessionCompat) internal under its renamed name; members the first-commit copies call.
package unnamed;

import android.view.View;

public final class CaptureSessionHandle {
    /** The platform ContentCaptureSession. */
    public final Object session;
    public final View view;

    public CaptureSessionHandle(Object session, View view) {
        this.session = session;
        this.view = view;
    }
}
