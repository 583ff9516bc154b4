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
    override fun onBind(intent: Intent?): IBinder = Binder()
}
