// Stand-in for AndroidX lifecycle-runtime and activity's result registry under the names the player code uses:
// Lifecycle.State, LifecycleOwner, LifecycleRegistry, ActivityResultRegistry with its launcher, lifecycle container
// and observer, the OpenDocument contract, and the random request-code sequence.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import kotlin.random.Random

/** Lifecycle.State. */
enum class LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}

/** LifecycleOwner. */
interface LifecycleSource {
    fun lifecycle(): LifecycleTracker
}

/** LifecycleEventObserver. */
fun interface LifecycleObserver {
    fun onStateChanged(source: LifecycleSource, event: LifecycleTracker.Event)
}

/** LifecycleRegistry: moves through the states and brings each observer up to the current one. */
class LifecycleTracker(private val owner: LifecycleSource) {
    enum class Event(val target: LifecycleState) {
        ON_CREATE(LifecycleState.CREATED), ON_START(LifecycleState.STARTED), ON_RESUME(LifecycleState.RESUMED),
        ON_PAUSE(LifecycleState.STARTED), ON_STOP(LifecycleState.CREATED), ON_DESTROY(LifecycleState.DESTROYED)
    }

    @JvmField var currentState = LifecycleState.INITIALIZED
    private val observers = LinkedHashMap<LifecycleObserver, LifecycleState>()

    fun addObserver(observer: LifecycleObserver) {
        if (observer in observers) return
        observers[observer] = if (currentState == LifecycleState.DESTROYED) LifecycleState.DESTROYED else LifecycleState.INITIALIZED
        sync()
    }

    fun removeObserver(observer: LifecycleObserver) { observers.remove(observer) }

    fun handleLifecycleEvent(event: Event) {
        currentState = event.target
        sync()
    }

    private fun sync() {
        for (observer in observers.keys.toList()) {
            while (true) {
                val state = observers[observer] ?: break
                val event = when {
                    state < currentState -> Event.entries.first { it.ordinal <= 2 && it.target > state }
                    state > currentState -> when (state) {
                        LifecycleState.RESUMED -> Event.ON_PAUSE
                        LifecycleState.STARTED -> Event.ON_STOP
                        LifecycleState.CREATED -> Event.ON_DESTROY
                        else -> { observers[observer] = currentState; break }
                    }
                    else -> break
                }
                observers[observer] = if (event == Event.ON_DESTROY) LifecycleState.DESTROYED else event.target
                observer.onStateChanged(owner, event)
            }
        }
    }
}

/** ActivityResultCallback. */
fun interface ActivityResultCallback {
    fun onActivityResult(result: Any?)
}

/** ActivityResultContracts.OpenDocument (kind 1): the picker for the given MIME types; the result is the picked Uri. */
open class ByteStringUtil(kind: Byte) : ArrangementSpec(kind) {
    @Suppress("UNCHECKED_CAST")
    fun createIntent(context: Context, input: Any?): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, input as Array<String>).setType("*/*")

    fun parseResult(resultCode: Int, intent: Intent?): Uri? = intent?.takeIf { resultCode == Activity.RESULT_OK }?.data
}

/** ActivityResultRegistry.LifecycleContainer. */
class LifecycleController(@JvmField val lifecycle: LifecycleTracker) {
    @JvmField val observers = ArrayList<LifecycleObserver>()

    fun clearObservers() {
        observers.forEach(lifecycle::removeObserver)
        observers.clear()
    }
}

/** The observer that register() adds: the callback takes results while started; one that came earlier waits for it. */
class ListenerRegistration(
    private val registry: ResultRegistry, private val key: String,
    private val callback: ActivityResultCallback, private val contract: ByteStringUtil,
) : LifecycleObserver {
    override fun onStateChanged(source: LifecycleSource, event: LifecycleTracker.Event) {
        when (event) {
            LifecycleTracker.Event.ON_START -> {
                registry.keyToCallback[key] = callback to contract
                registry.pendingResults.remove(key)?.let { (code, data) -> callback.onActivityResult(contract.parseResult(code, data)) }
            }
            LifecycleTracker.Event.ON_STOP -> registry.keyToCallback.remove(key)
            LifecycleTracker.Event.ON_DESTROY -> registry.unregister(key)
            else -> {}
        }
    }
}

/** ActivityResultRegistry: request codes by key, and the results that come back to the activity. */
class ResultRegistry(private val activity: Activity) {
    @JvmField val rcToKey: MutableMap<Int, String> = LinkedHashMap()
    @JvmField val keyToRc = LinkedHashMap<String, Int>()
    @JvmField val keyToLifecycleContainers = LinkedHashMap<String, LifecycleController>()
    internal val keyToCallback = HashMap<String, Pair<ActivityResultCallback, ByteStringUtil>>()
    internal val pendingResults = HashMap<String, Pair<Int, Intent?>>()

    @Suppress("DEPRECATION")
    fun launch(key: String, contract: ByteStringUtil, input: Any?) {
        val rc = keyToRc[key] ?: throw IllegalStateException(
            "Attempting to launch an unregistered ActivityResultLauncher with contract $contract and input $input.")
        activity.startActivityForResult(contract.createIntent(activity, input), rc)
    }

    /** False for a request code that no launcher of this registry gave out. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = rcToKey[requestCode] ?: return false
        val entry = keyToCallback[key]
        if (entry != null) entry.first.onActivityResult(entry.second.parseResult(resultCode, data))
        else pendingResults[key] = resultCode to data
        return true
    }

    fun unregister(key: String) {
        keyToRc.remove(key)?.let { rcToKey.remove(it) }
        keyToCallback.remove(key)
        pendingResults.remove(key)
        keyToLifecycleContainers.remove(key)?.clearObservers()
    }
}

/** ActivityResultLauncher (kind 2); under kind 23 the class is MediaItem.RequestMetadata.Builder (uri, extras). */
class RegistryHandle private constructor(
    @JvmField val kind: Byte, private val registry: ResultRegistry?, private val key: String?, private val contract: ByteStringUtil?,
) {
    constructor(registry: ResultRegistry, key: String, contract: ByteStringUtil, kind: Byte) : this(kind, registry, key, contract)
    constructor(kind: Byte) : this(kind, null, null, null)

    @JvmField var uri: Uri? = null
    @JvmField var extras: Bundle? = null

    fun launch(input: Any?) = registry!!.launch(key!!, contract!!, input)
}

/** The lambdas of generateSequence { Random.nextInt(Int.MAX_VALUE - 0xffff) + 0x10000 }: fresh request codes. */
class IntCounter(kind: Byte) : () -> Any? {
    override fun invoke(): Any? = Random.nextInt(2147418112) + 65536
}

class NextValueFunction(private val next: () -> Any?, kind: Byte) : (Any?) -> Any? {
    override fun invoke(previous: Any?): Any? = next()
}

class FilteredSequence(kind: Byte, private val next: (Any?) -> Any?, private val first: () -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = generateSequence(first, next).iterator()
}

class SequenceIterable(private val sequence: Sequence<Any?>) : Iterable<Any?> {
    override fun iterator() = sequence.iterator()
}

/** ComponentActivity under the names the player activities extend. */
open class HostActivity : ComponentActivity()
open class ry : HostActivity()
