/*
 * DataHolder keeps three untyped slots, first, second and third, plus a kind number, and each
 * constructor fills the slots for one role. The methods cast the slots back to the types their
 * role expects, so a method only works on an instance whose slots hold those types; otherwise a
 * cast throws. The roles include view model lookup over a store and factory, Room access to a
 * SystemIdInfo table, builders for transport contexts, scheduler configs and build id mappings,
 * and a layout measurer. Others are lifecycle event dispatch, menu provider dispatch and a
 * continuation that sends crash reports.
 */
package app.core2

import adsclient.VideoController
import adsclient.VideoLifecycleCallbacksWrapper
import adutil.AdLog
import android.content.ClipDescription
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreAccess
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.utils.SerialExecutor
import base.Capability
import com.airbnb.lottie.value.LottieFrameInfo
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag
import com.google.android.gms.internal.ads.AdLoaderHandle
import com.google.android.gms.internal.ads.VideoLifecycleCallbacks
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import components.ComponentContext
import components.ComponentHandler
import content.ContentInfo
import crashlytics.CommonUtils
import crashlytics.ControllerTasks
import crashlytics.CrashTask
import crashreport.BuildIdMapping
import delegates.Delegate
import events.EventSource
import listeners.DispatchListener
import measure.Measure
import measure.Measurer
import queuefile.ElementInputStream
import queuefile.ElementReader
import results.ResultHolder
import room.InterceptingOpenHelper
import settings.AppSettings
import solver.GoalRow
import solver.SolverVariable
import storage.ItemStore
import taskexecutor.MainThreadExecutor
import taskexecutor.TaskExecutor
import widgets.Widget
import widgets.WidgetContainer
import workdb.DeleteStatement
import workdb.InsertAdapter
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * One class serves many roles through the shared slots, so each role's methods depend on the
 * layout its constructor sets up.
 */
open class DataHolder : ContentInfo, Capability, SupportSQLiteOpenHelper.Factory, TaskExecutor, ComponentHandler,
    SuccessContinuation<Any?, Void>, ElementReader, Cloneable {

    @JvmField
    var kind: Int = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Uses kind 23, which leaves all three slots null.
     */
    constructor() : this(23)

    /**
     * Prepares slots for a few kinds; kind 21 gets two empty events and an event list, matching
     * the MeasurementEvent constructor, and any kind not listed gets empty immutable lists in
     * first and second.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            21 -> {
                first = MeasurementEvent("", 0L, null)
                second = MeasurementEvent("", 0L, null)
                third = ArrayList<Any?>()
            }
            // These kinds leave every slot null.
            29, 23, 15, 16 -> {
            }
            24 -> first = ItemStore()
            14 -> {
                first = LottieFrameInfo<Any?>()
                second = null
            }
            // This plain object is what setVideoController locks on.
            17 -> second = Any()
            else -> {
                first = Collections.emptyList<Any>()
                second = Collections.emptyList<Any>()
            }
        }
    }

    /**
     * getLastLocation reads the LocationManager from second.
     */
    constructor(context: Context, manager: LocationManager) {
        kind = 2
        third = TwilightState()
        first = context
        second = manager
    }

    /**
     * Handler() binds to the looper of the constructing thread; third starts null and holds the
     * last runnable posted by scheduleLifecycleEvent.
     */
    constructor(provider: LifecycleOwner) {
        kind = 7
        first = LifecycleRegistry(provider)
        second = Handler()
    }

    /**
     * The int argument is ignored; both overloads end with empty creation extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, 0)

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, i: Int) :
        this(store, factory, CreationExtras.Empty)

    /**
     * getOrCreateViewModel reads the store from first, the factory from second and the default
     * extras from third.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
        kind = 8
        first = store
        second = factory
        third = defaultCreationExtras
    }

    /**
     * An owner that has a default factory supplies its default creation extras; any other owner
     * gets empty extras.
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    )

    constructor(adLoader: AdLoaderHandle, context: Context, uri: Uri) {
        kind = 19
        first = adLoader
        second = context
        third = uri
    }

    /**
     * first keeps the given event, second an independent clone of it, and third starts as an empty
     * list that clone() deep-copies.
     */
    constructor(value: MeasurementEvent) {
        kind = 21
        first = value
        second = value.clone() as MeasurementEvent
        third = ArrayList<Any?>()
    }

    /**
     * The listener is bound to this holder and registered on the source before the constructor
     * returns, so the source can call back during construction.
     */
    constructor(source: EventSource, context: ComponentContext) {
        kind = 25
        first = context
        second = source
        val listener = DispatchListener(1, this)
        third = listener
        source.addListener(listener)
    }

    /**
     * Looks up a string resource naming a platform version; if found, first gets a platform name
     * and second the resource text, otherwise an asset check decides whether first gets another
     * name or both slots stay null.
     */
    constructor(registrar: ComponentContext) {
        kind = 26
        third = registrar
        val resourceId = CommonUtils.getResourcesIdentifier(
            registrar.context as Context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        val message: String
        if (resourceId != 0) {
            first = "Unity"
            second = (registrar.context as Context).resources.getString(resourceId)
            message = "Unity Editor version is: " + (second as String?)
            // Level 2 is Log.VERBOSE; when verbose logging is off the constructor returns early,
            // and the slots are already set.
            if (!Log.isLoggable("FirebaseCrashlytics", 2)) {
                return
            }
        } else {
            // A bundled Flutter notices file marks a Flutter app.
            val hasFlutterAssets: Boolean
            if ((registrar.context as Context).assets != null) {
                hasFlutterAssets = try {
                    // The asset is opened only to test that it exists and is closed at once; an
                    // IOException counts as absent.
                    val stream: InputStream? = (registrar.context as Context).assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    true
                } catch (e: IOException) {
                    false
                }
            } else {
                hasFlutterAssets = false
            }
            // Without the asset both slots are left null and nothing is logged.
            if (!hasFlutterAssets) {
                first = null
                second = null
                return
            }
            first = "Flutter"
            second = null
            if (!Log.isLoggable("FirebaseCrashlytics", 2)) {
                return
            }
            message = "Development platform is: Flutter"
        }
        Log.v("FirebaseCrashlytics", message, null)
    }

    /**
     * The int argument is ignored.
     */
    constructor(registrar: ComponentContext, i: Int) : this(registrar)

    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, kind: Int) {
        this.kind = kind
        first = firstValue
        second = secondValue
        third = thirdValue
    }

    /**
     * Same as the four-slot constructor but takes third first; the trailing int is ignored.
     */
    constructor(thirdValue: Any?, firstValue: Any?, secondValue: Any?, kind: Int, i: Int) {
        this.kind = kind
        third = thirdValue
        first = firstValue
        second = secondValue
    }

    /**
     * second is a CopyOnWriteArrayList, so anyFragmentExecuting can iterate it while providers are
     * added or removed.
     */
    constructor(runnable: Runnable) {
        kind = 5
        second = CopyOnWriteArrayList<Any?>()
        third = HashMap<Any?, Any?>()
        first = runnable
    }

    /**
     * executeOnBackground runs work on the SerialExecutor in first, which wraps the given
     * executor; second is a handler on the main looper.
     */
    constructor(executor: Executor) {
        kind = 13
        second = Handler(Looper.getMainLooper())
        third = MainThreadExecutor(0, this)
        first = SerialExecutor(executor)
    }

    /**
     * first stays null here, so toString for this kind prints "[ ] null" until first is set.
     */
    constructor(goalRow: GoalRow, otherRow: GoalRow) {
        kind = 3
        third = goalRow
        second = otherRow
    }

    /**
     * The insert adapter and delete statement are bound to this holder and the database;
     * insertSystemIdInfo uses second and deleteByWorkSpecId uses third.
     */
    constructor(database: RoomDatabase) {
        kind = 12
        first = database
        second = InsertAdapter(this, database, 2)
        third = DeleteStatement(this, database, 2)
    }

    /**
     * first is the LottieFrameInfo reused by fillAndGetResult and second is the value the default
     * getResult returns.
     */
    constructor(holder: ResultHolder) {
        kind = 14
        first = LottieFrameInfo<Any?>()
        second = holder
    }

    /**
     * updateHierarchy fills the list in first, measureChild reuses the Measure in second, and
     * layoutWidget lays out the container in third.
     */
    constructor(container: WidgetContainer) {
        kind = 4
        first = ArrayList<Any?>()
        second = Measure()
        third = container
    }

    companion object {
        @JvmField var instance: DataHolder? = null
    }

    // Collects the children with a match-constraint dimension and marks the dependency graph for rebuilding.
    fun updateHierarchy(container: WidgetContainer) {
        (first as ArrayList<Any?>).clear()
        // The list is cleared first so repeated calls do not pile up children; e.g. children with
        // behaviors [3,1] and [1,1] leave only the first one collected.
        val size = container.children.size
        for (i in 0 until size) {
            val child = container.children.get(i) as Widget
            val behaviors = child.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                (first as ArrayList<Any?>).add(child)
            }
        }
        // The graph is marked for rebuild even when no child matched.
        container.dependencyGraph.needsRebuild = true
    }

    /**
     * Stores the controller under the lock object in second and, if callbacks were stored earlier
     * in third, hands them to the new controller; a RemoteException is logged, not thrown.
     */
    fun setVideoController(controller: VideoController?) {
        synchronized(second!!) {
            first = controller
            val callbacks = third as VideoLifecycleCallbacks?
            if (callbacks != null) {
                // Hands the pending lifecycle callbacks to the new controller.
                synchronized(second!!) {
                    third = callbacks
                    val current = first as VideoController?
                    if (current != null) {
                        try {
                            // The callbacks are wrapped in VideoLifecycleCallbacksWrapper before
                            // they are passed to the controller.
                            current.setVideoLifecycleCallbacks(VideoLifecycleCallbacksWrapper(callbacks))
                        } catch (e: RemoteException) {
                            AdLog.logException("Unable to call setVideoLifecycleCallbacks on video controller.", e)
                        }
                    }
                }
            }
        }
    }

    /**
     * The ContentInfo accessors read second for the clip description, first for the uri and third
     * for the fallback uri.
     */
    override fun getClipDescription(): ClipDescription? {
        return second as ClipDescription?
    }

    override fun getEmpty(): Any? {
        return null
    }

    override fun getUri(): Uri? {
        return first as Uri?
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // For kind 21 the copy is rebuilt from a clone of first, so its second is a clone of that
        // clone, and each event in third is cloned into the copy's list; other kinds use
        // Object.clone, which is shallow and shares the slot objects.
        when (kind) {
            21 -> {
                val copy = DataHolder((first as MeasurementEvent).clone() as MeasurementEvent)
                val next = (third as List<MeasurementEvent>).iterator()
                while (next.hasNext()) {
                    (copy.third as MutableList<MeasurementEvent>).add(next.next().clone() as MeasurementEvent)
                }
                return copy
            }
            else -> return super.clone()
        }
    }

    /**
     * Does nothing for every kind.
     */
    override fun reset() {
    }

    override fun getFallbackUri(): Uri? {
        return third as Uri?
    }

    /**
     * Gathers the name of each null slot; e.g. with only second null, str becomes " libraryName"
     * and the message reads "Missing required properties: libraryName".
     */
    fun buildRequired(): BuildIdMapping {
        var str: String = if (first as String? == null) " arch" else ""
        if (second as String? == null) {
            str = str + " libraryName"
        }
        if (third as String? == null) {
            str = str + " buildId"
        }
        if (str.isEmpty()) {
            return BuildIdMapping(
                first as String,
                second as String,
                third as String
            )
        }
        throw IllegalStateException("Missing required properties:" + str)
    }

    // second holds the current write offset into the buffer in first.
    @Throws(IOException::class)
    override fun readChunk(input: ElementInputStream, chunkLen: Int) {
        try {
            // Reads chunkLen bytes into the buffer at the current offset.
            input.read(
                first as ByteArray,
                (second as IntArray)[0],
                chunkLen
            )
            val array = second as IntArray
            // Advances the offset by chunkLen, e.g. from 0 to 16 after a 16-byte chunk, so the
            // next chunk lands right after it.
            array[0] = array[0] + chunkLen
        } finally {
            // The stream is closed even when read throws, so each call uses up its stream.
            input.close()
        }
    }

    /**
     * Wraps the helper made by the factory in first so the callback in second is told of queries
     * on the executor in third.
     */
    override fun create(request: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val delegate = (first as SupportSQLiteOpenHelper.Factory).create(request)
        // Throws NullPointerException when no callback is set, after the delegate helper has been
        // created.
        Objects.requireNonNull(second)
        return InterceptingOpenHelper(delegate, third as Executor, second as RoomDatabase.QueryCallback)
    }

    fun buildTransportContext(): TransportContext {
        // The extras in second are optional and not checked; e.g. a null backend name with a
        // priority set gives "Missing required properties: backendName".
        var str: String = if (first as String? == null) " backendName" else ""
        if (third as Priority? == null) {
            str = str + " priority"
        }
        if (str.isEmpty()) {
            return TransportContext.builder()
                .setBackendName(first as String)
                .setExtras(second as ByteArray?)
                .setPriority(third as Priority)
                .build()
        }
        throw IllegalStateException("Missing required properties:" + str)
    }

    fun buildConfig(): ConfigValue {
        // All three slots are required; a missing delta and flags give "Missing required
        // properties: delta flags".
        var str: String = if (first as Long? == null) " delta" else ""
        if (second as Long? == null) {
            str = str + " maxAllowedDelay"
        }
        if (third as Set<Flag>? == null) {
            str = str + " flags"
        }
        if (str.isEmpty()) {
            return ConfigValue.builder()
                .setDelta(first as Long)
                .setMaxAllowedDelay(second as Long)
                .setFlags(third as Set<Flag>)
                .build()
        }
        throw IllegalStateException("Missing required properties:" + str)
    }

    fun executeOnBackground(runnable: Runnable) {
        (first as SerialExecutor).execute(runnable)
    }

    fun getViewModel(cls: Class<ViewModel>): ViewModel {
        // The key is the fixed prefix plus the canonical name; local and anonymous classes have no
        // canonical name and are rejected.
        val canonicalName = cls.canonicalName
        return if (canonicalName != null) {
            getOrCreateViewModel(cls, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)
        } else {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
    }

    fun getOrCreateViewModel(cls: Class<ViewModel>, key: String): ViewModel {
        val viewModel = ViewModelStoreAccess.get(first as ViewModelStore, key)
        // isInstance is false for a null entry, so a missing key falls to the creation branch.
        return if (cls.isInstance(viewModel)) {
            val factory = second as ViewModelProvider.Factory?
            val requeryFactory = factory as? ViewModelProvider.OnRequeryFactory
            // On a hit, an OnRequeryFactory is told about the reused instance before it is
            // returned.
            if (requeryFactory != null) {
                requeryFactory.onRequery(viewModel!!)
            }
            viewModel as ViewModel
        } else {
            // On a miss or a class mismatch, the default extras are copied with the key added. The
            // new instance then replaces any entry under the same key, and the replaced one is
            // cleared.
            val extras = MutableCreationExtras(third as CreationExtras)
            extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
            // The two-argument create receives the key through the extras; a factory
            // implementation without that method raises AbstractMethodError and is asked through
            // create(cls) instead.
            val created: ViewModel = try {
                (second as ViewModelProvider.Factory).create(cls, extras)
            } catch (ignore: AbstractMethodError) {
                (second as ViewModelProvider.Factory).create(cls)
            }
            ViewModelStoreAccess.put(first as ViewModelStore, key, created)
            created
        }
    }

    /**
     * Returns null when the provider is disabled or any exception occurs, including a null
     * provider, whose !! throws inside the try and is caught and logged.
     */
    fun getLastLocation(provider: String?): Location? {
        return try {
            if ((second as LocationManager).isProviderEnabled(provider!!)) {
                (second as LocationManager).getLastKnownLocation(provider)
            } else null
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
            null
        }
    }

    /**
     * Continuation on loaded settings: null settings yield an already completed task after a
     * warning, and otherwise the result completes once both the exception-event logging and report
     * sending finish.
     */
    override fun then(value: Any?): Task<Void> {
        val settings = value as AppSettings?
        return if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null as Throwable?)
            Tasks.forResult(null)
        } else {
            val eventsTask = ControllerTasks.logAppExceptionEvents((third as CrashTask).controller)
            val crashTask = third as CrashTask
            val coordinator = crashTask.controller.reportingCoordinator
            val executor = first as Executor
            val reportsTask = coordinator.sendReports(
                if (crashTask.isOnDemand) second as String? else null,
                executor
            )
            Tasks.whenAll(Arrays.asList(eventsTask, reportsTask))
        }
    }

    fun findSystemIdInfo(id: String?): SystemIdInfo? {
        val acquire = RoomSQLiteQuery.acquire("SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?", 1)
        // A null id binds SQL NULL, and work_spec_id=NULL matches no row, so the result is null.
        if (id == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, id)
        }
        (first as RoomDatabase).assertNotMainThread()
        // Only the first row is read; the cursor is closed and the query released in the finally
        // block even when column lookup throws.
        val cursor = (first as RoomDatabase).query(acquire)
        return try {
            val idColumn = getColumnIndexOrThrow(cursor, "work_spec_id")
            val systemIdColumn = getColumnIndexOrThrow(cursor, "system_id")
            if (cursor.moveToFirst()) {
                SystemIdInfo(
                    cursor.getString(idColumn),
                    cursor.getInt(systemIdColumn)
                )
            } else {
                null
            }
        } finally {
            cursor.close()
            acquire.release()
        }
    }

    /**
     * The default ignores the frame values and returns second; subclasses may override it to use
     * them.
     */
    open fun getResult(values: LottieFrameInfo<Any?>): Any? {
        return second
    }

    fun fillAndGetResult(startFrame: Float, endFrame: Float, startValue: Any?, endValue: Any?, linearKeyframeProgress: Float, interpolatedKeyframeProgress: Float, overallProgress: Float): Any? {
        // One LottieFrameInfo object is reused and overwritten on every call, so values handed to
        // getResult change on the next call.
        val arguments = first as LottieFrameInfo<Any?>
        arguments.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress)
        return getResult(arguments)
    }

    /**
     * If insert throws, setTransactionSuccessful is never reached, so endTransaction rolls the
     * insert back.
     */
    fun insertSystemIdInfo(info: SystemIdInfo) {
        (first as RoomDatabase).assertNotMainThread()
        (first as RoomDatabase).beginTransaction()
        try {
            (second as EntityInsertionAdapter<SystemIdInfo>).insert(info)
            (first as RoomDatabase).setTransactionSuccessful()
        } finally {
            (first as RoomDatabase).endTransaction()
        }
    }

    /**
     * Copies the widget's behaviors and size into the reused Measure, lets the measurer fill it,
     * then writes the results back to the widget and reports whether a solver pass is needed.
     */
    fun measureChild(strategy: Int, widget: Widget, measurer: Measurer): Boolean {
        (second as Measure).horizontalBehavior = widget.dimensionBehaviors[0]
        (second as Measure).verticalBehavior = widget.dimensionBehaviors[1]
        (second as Measure).horizontalDimension = widget.getWidth()
        (second as Measure).verticalDimension = widget.getHeight()
        (second as Measure).measuredNeedsSolverPass = false
        (second as Measure).measureStrategy = strategy
        val horizontalMatch = (second as Measure).horizontalBehavior == 3
        val verticalMatch = (second as Measure).verticalBehavior == 3
        // A ratio counts only when positive; e.g. horizontal behavior 3, ratio 1.5 and horizontal
        // default 4 change the horizontal behavior to 1 before measuring.
        val horizontalUsesRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUsesRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val matchDefaults = widget.resolvedMatchConstraintDefault
        val horizontalDefault = matchDefaults[0]
        // Ratio-constrained dimensions are handed to the measurer as fixed.
        if (horizontalUsesRatio && horizontalDefault == 4) {
            (second as Measure).horizontalBehavior = 1
        }
        if (verticalUsesRatio && matchDefaults[1] == 4) {
            (second as Measure).verticalBehavior = 1
        }
        measurer.measure(widget, second as Measure)
        widget.setWidth((second as Measure).measuredWidth)
        widget.setHeight((second as Measure).measuredHeight)
        widget.hasBaseline = (second as Measure).measuredHasBaseline
        widget.baselineDistance = (second as Measure).measuredBaseline
        // hasBaseline is recomputed from the distance, replacing the measured flag; a distance of
        // 0 gives false.
        widget.hasBaseline = widget.baselineDistance > 0
        (second as Measure).measureStrategy = 0
        return (second as Measure).measuredNeedsSolverPass
    }

    override fun toString(): String {
        when (kind) {
            0 -> return (first as Delegate).toString()
            3 -> {
                val variable = first as SolverVariable?
                var str = "[ "
                if (variable != null) {
                    var i = 0
                    // Prints exactly nine strengths, so the variable's strengths array needs at
                    // least nine entries.
                    while (i < 9) {
                        str = StringBuilder(str).append((first as SolverVariable).strengths[i]).append(" ").toString()
                        i++
                    }
                }
                return str + "] " + (first as SolverVariable?)
            }
            else -> return super.toString()
        }
    }

    fun anyFragmentExecuting(item: MenuItem): Boolean {
        // Stops at the first provider that handles the item, so list order sets precedence.
        for (provider in second as CopyOnWriteArrayList<MenuProvider>) {
            if (provider.onMenuItemSelected(item)) {
                return true
            }
        }
        return false
    }

    fun scheduleLifecycleEvent(event: Lifecycle.Event) {
        // The previous runnable is run synchronously before the new one is posted, so its event is
        // dispatched before the new one.
        val pending = third as DispatchRunnable?
        pending?.run()

        // The new runnable is posted to the front of the handler's queue, ahead of already queued
        // messages.
        val runnable = DispatchRunnable(first as LifecycleRegistry, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    fun deleteByWorkSpecId(id: String?) {
        (first as RoomDatabase).assertNotMainThread()
        // The shared statement is acquired for this call and released in the finally block so it
        // can be reused.
        val acquire = (third as SharedSQLiteStatement).acquire()
        if (id == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, id)
        }
        (first as RoomDatabase).beginTransaction()
        try {
            acquire.executeUpdateDelete()
            (first as RoomDatabase).setTransactionSuccessful()
        } finally {
            (first as RoomDatabase).endTransaction()
            (third as SharedSQLiteStatement).release(acquire)
        }
    }

    fun setBackendName(str: String?) {
        if (str != null) {
            first = str
            return
        }
        // A null value throws before first is touched, so buildTransportContext never sees a null
        // assigned through this setter.
        throw NullPointerException("Null backendName")
    }

    fun setPriority(priority: Priority?) {
        if (priority != null) {
            third = priority
            return
        }
        // A null priority throws NullPointerException and leaves third unchanged.
        throw NullPointerException("Null priority")
    }

    fun layoutWidget(layout: WidgetContainer, pass: Int, width: Int, height: Int) {
        layout.apply {
            // The minimums are set to zero while width and height are assigned, then restored,
            // with a negative saved value restored as 0; e.g. a saved minWidth of -1 comes back as
            // 0.
            val savedMinWidth = minWidth
            val savedMinHeight = minHeight
            this.minWidth = 0
            this.minHeight = 0
            this.setWidth(width)
            this.setHeight(height)
            this.minWidth = if (savedMinWidth < 0) 0 else savedMinWidth
            this.minHeight = if (savedMinHeight < 0) 0 else savedMinHeight
        }
        (third as WidgetContainer).pass = pass
        (third as WidgetContainer).layout()
    }

}
