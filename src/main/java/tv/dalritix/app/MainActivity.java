/*
 * Entry activity that installs a splash screen, keeps it showing while a shared BoundState says
 * so, and sets the main composable content built from the application object.
 */
package tv.dalritix.app;

import android.os.Build;

import unnamed.ComponentActivity;

public final class MainActivity extends ComponentActivity {
    public static final int NONE = 0;

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        // The handler is chosen by SDK level, with API 31 and up getting its own variant, and is
        // installed before super.onCreate.
        unnamed.SplashHandler handler = Build.VERSION.SDK_INT >= 31 ? new unnamed.SplashHandlerApi31(this) : new unnamed.SplashHandler(this);
        handler.install();
        super.onCreate(savedInstanceState);
        tv.dalritix.app.DalritixApp appCtx = unnamed.DalritixAppAccessor.get();
        // The same BoundState goes to the keep-on-screen condition and to MainScreenContent, so
        // both read one state object.
        unnamed.BoundState postSplash = new unnamed.BoundState();
        handler.setKeepOnScreenCondition(new unnamed.KeepOnScreenCondition(postSplash, (byte) 11));
        unnamed.MainScreenContent content = new unnamed.MainScreenContent(appCtx, postSplash, (ComponentActivity)this, (byte)1);
        unnamed.ContentSetter.setContent(this, new unnamed.ComposableLambda(-1074131351, true, content));
    }
}
