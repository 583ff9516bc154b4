// Stand-in for AppCompat's SearchView as DispatchRunnable reaches it: the query field (SearchAutoComplete) that shows the
// keyboard once (q) when asked.
package androidx.appcompat.widget

import android.content.Context
import android.widget.AutoCompleteTextView

class SearchView {
    class SearchAutoComplete(context: Context) : AutoCompleteTextView(context) {
        /** Whether the soft keyboard is to be shown on the next post. */
        @JvmField var q = false
    }
}
