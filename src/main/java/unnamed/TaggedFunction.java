package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.functions.Function0;

/** The lazy input-method-manager lookup of a view-bound holder (kind 19): the view's context's InputMethodManager. */
public final class TaggedFunction implements Function0<Object> {
    private final TaggedStateHolder holder;

    public TaggedFunction(TaggedStateHolder holder, byte kind) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return ((View) holder.primary).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
