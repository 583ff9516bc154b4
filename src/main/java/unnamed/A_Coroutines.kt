@file:OptIn(InternalCoroutinesApi::class, InternalForInheritanceCoroutinesApi::class)

package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tv.dalritix.app.DalritixApp

// The coroutine-lambda vocabulary of the lowered classes: a suspend lambda with create /
// invokeSuspend, resumed like the compiler's own, and the markers and checks it uses.
typealias CoroutineContinuation = Continuation<Any?>
typealias BinaryFunction = (Any?, Any?) -> Any?
typealias TaskScope = CoroutineScope

object UnitResult {
    @JvmField val INSTANCE: Unit = Unit
}

object SuspendMarker {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object StateErrors {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** A failed resumption as invokeSuspend receives it. */
class FailedResult(@JvmField val exception: Throwable)

object ResultChecks {
    @JvmStatic fun throwOnFailure(value: Any?) {
        if (value is FailedResult) throw value.exception
    }
}

abstract class SuspendLambdaBase(val arity: Int, private val completion: CoroutineContinuation?) : CoroutineContinuation {
    override val context: CoroutineContext get() = parentContext
    /** The completion's context, under a name no subclass hides (EpisodeRefreshJob's `context` is an Android context). */
    val parentContext: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    abstract fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation
    abstract fun invokeSuspend(input: Any?): Any?

    /** A resumption goes through the context's dispatcher, then runs the next step. */
    override fun resumeWith(result: Result<Any?>) {
        val interceptor = parentContext[ContinuationInterceptor]
        if (interceptor == null) step(result)
        else interceptor.interceptContinuation(Continuation<Any?>(parentContext) { step(it) }).resumeWith(result)
    }

    /** This job as the completion of a suspend call it makes, under parentContext. */
    fun asCompletion(): CoroutineContinuation = Continuation(parentContext, ::resumeWith)

    private fun step(result: Result<Any?>) {
        val value = try {
            invokeSuspend(result.fold({ it }, { FailedResult(it) }))
        } catch (e: Throwable) {
            completion?.resumeWith(Result.failure(e))
            return
        }
        if (value !== COROUTINE_SUSPENDED) completion?.resumeWith(Result.success(value))
    }
}

// Jobs under the callers' names; launch hands back one object that is all of them.
interface DeferredValue : Job
interface CoroutineJob : DeferredValue
interface Job2 : DeferredValue

class LaunchedJob(job: Job) : CoroutineJob, Job2, Job by job

/** launch(scope, context, block, 3) for a suspend block in either lowered form (scope, continuation). */
open class CoroutineBuilders {
    companion object {
        /** Compose's Color(argb). */
        @JvmStatic fun toColor(argb: Long): Long = androidx.compose.ui.graphics.ColorKt.Color(argb)
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): LaunchedJob {
            val body = block as Function2<CoroutineScope, Continuation<Any?>, Any?>
            return LaunchedJob(scope.launch(context ?: EmptyCoroutineContext) {
                suspendCoroutineUninterceptedOrReturn<Any?> { body.invoke(this, it) }
            })
        }

        @JvmStatic fun launchTask(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int) = launch(scope, context, block, mask)
        @JvmStatic fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
        /** Media3's BackgroundExecutor: one background thread. */
        @JvmStatic fun createExecutor(): java.util.concurrent.Executor = java.util.concurrent.Executors.newSingleThreadExecutor()
        private val backgroundExecutor by kotlin.lazy { createExecutor() }
        /** BackgroundExecutor.get(): the one shared background thread. */
        @JvmStatic fun getExecutor(): java.util.concurrent.Executor = backgroundExecutor
    }
}

object ComposableConstants {
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int) = CoroutineBuilders.launch(scope, context, block, mask)
    /** collectAsStateWithLifecycle: the flow's values as state while composed (the stand-in has no lifecycle gate). */
    @JvmStatic fun collectFlow(flow: kotlinx.coroutines.flow.Flow<Any?>, initial: Any?, lifecycle: Any?, minState: Any?, context: CoroutineContext,
                               composer: androidx.compose.runtime.Composer, changed: Int) = FlowStates.collectAsState(flow, initial, composer)
    /** Color(Long) / Color(Int): the ARGB value packed as the stand-in's colours are. */
    @JvmStatic fun colorFromLong(argb: Long) = androidx.compose.ui.graphics.ColorKt.Color(argb)
    @JvmStatic fun colorFromInt(argb: Int) = androidx.compose.ui.graphics.ColorKt.Color(argb)
}

/** An activity's lifecycleScope: main-thread, cancelled when the activity is destroyed. */
open class LifecycleCoroutines {
    companion object {
        private val scopes = WeakHashMap<Activity, CoroutineScope>()

        @JvmStatic fun lifecycleScope(activity: Activity): CoroutineScope = synchronized(scopes) {
            scopes.getOrPut(activity) {
                val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
                activity.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityCreated(a: Activity, state: Bundle?) {}
                    override fun onActivityStarted(a: Activity) {}
                    override fun onActivityResumed(a: Activity) {}
                    override fun onActivityPaused(a: Activity) {}
                    override fun onActivityStopped(a: Activity) {}
                    override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
                    override fun onActivityDestroyed(a: Activity) {
                        scope.cancel()
                        synchronized(scopes) { scopes.remove(a) }
                    }
                })
                scope
            }
        }

        @JvmStatic fun scopeOf(activity: Activity) = lifecycleScope(activity)
    }
}

class LifecycleOwners : LifecycleCoroutines()
class LifecycleScopes : LifecycleCoroutines()

/** The running application as the player code reads it: a snapshot of its volatile settings. */
class AppContext private constructor(@JvmField val app: DalritixApp) {
    @JvmField val scope: CoroutineScope = app.scope
    @JvmField val engineVersion: String = app.preferredMode
    @JvmField val cachingMs: Int = app.timeoutMillis
    @JvmField val normalizeVolume: Boolean = app.enabled

    fun getConfig(): AppStateRepository = app.getPrefs()

    companion object {
        @JvmStatic fun get() = AppContext(DalritixAppAccessor.get())
        @JvmStatic fun current() = get()
        @JvmStatic fun app(): DalritixApp = DalritixAppAccessor.get()
        @JvmStatic fun getApp(): DalritixApp = app()
    }
}

/** EmptyCoroutineContext under the callers' names (a collector's context; the blocking settings load in PlaybackService). */
object DefaultTheme {
    @JvmField val EMPTY_CONTEXT: CoroutineContext = EmptyCoroutineContext
    @JvmField val mainScope: CoroutineContext = EmptyCoroutineContext
    /** The same, under the name PointerTimeoutScope reads (a getter, since an object's INSTANCE field is taken). */
    val INSTANCE: CoroutineContext get() = EmptyCoroutineContext
}

/** The server's status for the stream being opened ("source": its source is not answering; "busy": no free channel), null while none. */
class StatusFlow : StateStream, kotlinx.coroutines.flow.MutableStateFlow<Any?> by kotlinx.coroutines.flow.MutableStateFlow(null)

object DefaultScope {
    @JvmField val STATUS = StatusFlow()
}
