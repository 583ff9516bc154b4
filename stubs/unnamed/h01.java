// Stand-in: Compose's Composer under its R8 name and member names (the VLC screen's lowered code); Kotlin keeps
// its typealias. Every composer the composition builds is one (UiComposer extends it).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionLocal;
import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;

public class h01 extends Composer implements ComposeContext {
    /** compoundKeyHash. */
    public long T;
    /** inserting: the stand-in builds every node anew on each pass. */
    public boolean S = true;

    public h01(Composition composition, HashMap<String, ArrayList<Object>> slots) {
        super(composition, slots);
    }

    @Override
    protected void keyChanged(long hash) {
        T = hash;
    }

    public h01 a0(int key) { startRestartGroup(key); return this; }
    public boolean h(Object value) { return changedInstance(value); }
    public boolean d(int value) { return changed(value); }
    public boolean R(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }
    public Object O() { return rememberedValue(); }
    public void j0(Object value) { updateRememberedValue(value); }
    public LocalMap l() { return new LocalMap(currentLocalValues()); }
    public void c0() { startReusableNode(); }
    public void k(Function0<?> factory) { createNode(factory); }
    public void m0() { useNode(); }
    public void Z(int key) { startReplaceGroup(key); }
    public void p(boolean isNode) { end(isNode); }
    public void U() { skipToGroupEnd(); }
    public RestartScope t() { return endRestartGroup(); }
    public <T> T j(CompositionLocal<T> local) { return consume(local); }
}
