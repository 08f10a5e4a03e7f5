/*
 * Builds and starts Android intents for overlay launch requests, and offers static helpers for
 * restoring saved state, making stroke paints and building two-point paths. launchOverlayIntent
 * either forwards an intent the overlay carries or builds a VIEW intent from its URL, MIME type,
 * package, component and flag strings, then applies config-driven flags. It hands the intent to
 * launchIntent, which starts it and reports the outcome through the optional listeners. The
 * KeyframeSource and MessageTarget overrides hold no state.
 */
package app.launch

import adconfig.AdConfig
import adoverlay.LaunchListener
import adoverlay.LaunchResultListener
import adoverlay.OverlayIntentData
import adutil.AdIntentLauncher
import adutil.AdLog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Path
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.TextUtils
import android.text.method.KeyListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.SavedStateHandle
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import animation.KeyframeSource
import com.google.android.gms.internal.ads.Flags
import keyframe.AnimationKeyframe
import messaging.MessageTarget
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

open class LauncherUtils : KeyframeSource, MessageTarget {

    constructor(client: LauncherClient)

    constructor(value: Any?)

    companion object {
        @JvmStatic
        fun createController(owner: SavedStateRegistryOwner): SavedStateRegistryController = SavedStateRegistryController.create(owner)

        // Rebuilds a SavedStateHandle; with no saved bundle it copies every entry of defaultState,
        // or starts empty when defaultState is null too.
        @JvmStatic
        fun restoreState(savedState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            if (savedState == null) {
                return if (defaultState == null) SavedStateHandle()
                else SavedStateHandle(HashMap<String, Any?>().apply {
                    defaultState.keySet().forEach { put(it, defaultState.get(it)) }
                })
            }

            // A saved bundle holds parallel "keys" and "values" lists paired by index, so keys [a,
            // b] with values [1, 2] restore {a=1, b=2} in that order.
            val keys: ArrayList<*>? = savedState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = savedState.getParcelableArrayList<Parcelable>("values")

            // A missing list or a size mismatch reaches the exception below, so no partial state
            // is restored.
            if (keys != null && values != null && keys.size == values.size) {
                val map = LinkedHashMap<String, Any?>()
                for (i in keys.indices) map[keys[i] as String] = values[i]
                return SavedStateHandle(map)
            }

            throw IllegalStateException("Invalid bundle passed as restored state".toString())
        }

        // Gives an anti-aliased stroke Paint, or null for a zero, negative or NaN width; the
        // negated test rejects NaN because NaN > 0f is false.
        @JvmStatic
        fun createStrokePaint(color: Int, strokeWidth: Float): Paint? {
            if (!(strokeWidth > 0f)) return null
            return Paint().apply {
                setColor(color)
                setStrokeWidth(strokeWidth)
                setStyle(Paint.Style.STROKE)
                setAntiAlias(true)
            }
        }

        @JvmStatic
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            return Path().apply {
                moveTo(x1, y1)
                lineTo(x2, y2)
            }
        }

        @JvmStatic
        fun launchIntent(
            context: Context,
            intent: Intent,
            onLaunched: LaunchListener?,
            callback: LaunchResultListener?,
            useDataUri: Boolean
        ): Boolean {
            // Only the intent's data goes to openUri, and its code is passed to onResultCode; the
            // method returns true only for code 5.
            if (useDataUri) {
                val data: Uri? = intent.getData()
                var code: Int
                try {
                    code = AdIntentLauncher.openUri(context, data)
                    // onLaunched runs whenever openUri returns, whatever code it gave.
                    onLaunched?.onLaunched()
                } catch (e: ActivityNotFoundException) {
                    // An ActivityNotFoundException is reported as code 6, so onResultCode runs on
                    // both outcomes.
                    code = 6
                    AdLog.warn(e.message)
                }
                if (callback != null) callback.onResultCode(code)
                return code == 5
            }
            // Here the whole intent is started, and the callback gets onLaunchFinished with true
            // or false instead of a code.
            try {
                AdLog.debug("Launching an intent: " + intent.toUri(0))
                AdIntentLauncher.startActivity(context, intent)
                onLaunched?.onLaunched()
                callback?.onLaunchFinished(true)
                return true
            } catch (e: ActivityNotFoundException) {
                AdLog.warn(e.message)
                callback?.onLaunchFinished(false)
                return false
            }
        }

        // Returns false for null overlay data, an empty URL or a component name without a slash;
        // otherwise launchIntent decides the result.
        @JvmStatic
        fun launchOverlayIntent(
            context: Context,
            overlay: OverlayIntentData?,
            onLaunched: LaunchListener?,
            callback: LaunchResultListener?
        ): Boolean {
            if (overlay == null) {
                AdLog.warn("No intent data for launcher overlay.")
                return false
            }

            Flags.initialize(context)
            val isDataUriInIntent: Boolean = overlay.useDataUri
            // A carried intent is launched as is, and the URL, MIME type, package, component and
            // flag fields are ignored.
            if (overlay.intent != null) return this.launchIntent(
                context,
                overlay.intent,
                onLaunched,
                callback,
                isDataUriInIntent
            )

            val intent = Intent()
            if (TextUtils.isEmpty(overlay.url)) {
                AdLog.warn("Open GMSG did not contain a URL.")
                return false
            }

            // setDataAndType sets both at once; Intent.setData clears any type, so setting them
            // one after the other would lose the first.
            if (!TextUtils.isEmpty(overlay.mimeType)) {
                intent.setDataAndType(Uri.parse(overlay.url), overlay.mimeType)
            } else {
                intent.setData(Uri.parse(overlay.url))
            }

            intent.setAction("android.intent.action.VIEW")
            if (!TextUtils.isEmpty(overlay.packageName)) {
                intent.setPackage(overlay.packageName)
            }

            if (!TextUtils.isEmpty(overlay.componentName)) {
                // Splits at the first slash only, so "a/b/c" gives package "a" and class "b/c";
                // text without a slash gives one part and the launch is refused.
                val components: Array<String> =
                    overlay.componentName.split("/".toRegex(), limit = 2).toTypedArray()
                if (components.size < 2) {
                    AdLog.warn("Could not parse component name from open GMSG: " + overlay.componentName)
                    return false
                }
                intent.setClassName(components[0], components[1])
            }

            if (!TextUtils.isEmpty(overlay.intentFlags)) {
                val rawFlags: String = overlay.intentFlags
                var flags = 0
                // Unparsable flag text leaves flags at 0, so addFlags adds nothing and the launch
                // continues.
                try {
                    flags = rawFlags.toInt()
                } catch (e: NumberFormatException) {
                    AdLog.warn("Could not parse intent flags.")
                }
                intent.addFlags(flags)
            }

            // The new-task flag and the user_opt_out extra always go together; prepareIntent is
            // consulted only when that config flag is off.
            if ((AdConfig.instance.flags.read(Flags.OVERLAY_IN_NEW_TASK) as Boolean)!!) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("android.support.customtabs.extra.user_opt_out", true)
            } else {
                if ((AdConfig.instance.flags.read(Flags.PREPARE_OVERLAY_INTENT) as Boolean)!!) {
                    AdIntentLauncher.prepareIntent(context, intent)
                }
            }

            return this.launchIntent(context, intent, onLaunched, callback, isDataUriInIntent)
        }
    }

    /**
     * The progress range is fixed at 0 to 1, hasChanged always answers false, and isEmpty always
     * answers true.
     */
    final override fun getEndProgress(): Float = 1f
    final override fun isCached(v: Float): Boolean = throw IllegalStateException("not implemented")
    final override fun getStartProgress(): Float = 0f
    final override fun getCurrentKeyframe(): AnimationKeyframe = throw IllegalStateException("not implemented")
    final override fun hasChanged(value: Float): Boolean = false
    final override fun clear() {}
    final override fun handleMessage(index: Int, v: Any?) {}


    /**
     * The open hooks pass their input through unchanged; handleSpannable answers false, and the
     * focus and reset callbacks do nothing.
     */
    open fun wrapKeyListener(listener: KeyListener?) = listener

    final override fun isEmpty(): Boolean = true


    open fun handleSpannable(spannable: Spannable?): Boolean = false

    open fun createInputConnection(
        connection: InputConnection?,
        info: EditorInfo?): InputConnection? = connection

    open fun onWindowFocus(hasFocus: Boolean) {}

    open fun onReset() {}
}
