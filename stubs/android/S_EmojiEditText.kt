// Stand-in for emoji2's EditText integration as TaggedStateHolder (type 12) reaches it: the edit text it watches, its
// text watcher, and the shared Editable.Factory that keeps DynamicLayout's change watcher in place.
package unnamed

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.widget.EditText

open class WatchedEditText(context: Context) : EditText(context)

/** Re-runs emoji processing on edited text; the stand-in has no emoji data, so edits pass through. */
class EditTextWatcher(@JvmField val editText: WatchedEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}

class WatcherEditableFactory : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable = SpannableStringBuilder(source)
    companion object {
        @JvmField val lock = Any()
        @JvmField @Volatile var instance: WatcherEditableFactory? = null
        @JvmField var watcherClass: Class<*>? = null
    }
}
