// Stand-in for Media3's androidx.media3.session.MediaSessionService: a service that hands its session to controllers in
// the same process (they find it in SessionWrapper.SESSIONS).
package androidx.media3.session

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import unnamed.ControllerInfo
import unnamed.SessionWrapper

abstract class MediaSessionService : Service() {
    abstract fun onGetSession(controllerInfo: ControllerInfo): SessionWrapper?
    /** A controller's bind (the session service action) gets the session's binder; other binds get none here. */
    override fun onBind(intent: Intent?): IBinder? = if (intent?.action == SERVICE_INTERFACE) Binder() else null

    companion object {
        const val SERVICE_INTERFACE = "androidx.media3.session.MediaSessionService"
    }
}
