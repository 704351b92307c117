package com.calvetec.applocker

import android.app.Activity
import android.app.IntentService
import android.app.Service
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.ApplicationInfo
import android.content.IntentFilter
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calvetec.applocker.utils.LockPatternUtils
import com.calvetec.applocker.utils.MainUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the app the way a user does: starts screens, lets time pass, follows started screens. */
object AppRobot {
    fun idle(seconds: Long = 1) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(cls)
        else Robolectric.buildActivity(cls, intent)
        return controller.setup().get().also { idle() }
    }

    /** Installs an app with a launcher entry, as the home screen would list it. */
    fun installApp(pkg: String, label: String) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
            }
        })
        val launcher = ComponentName(pkg, "$pkg.MainActivity")
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
    }

    /** Starts the app as the home screen does: the launcher entry of the enabled icon alias. */
    fun launchFromLauncher(): Activity {
        val context: Context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: throw AssertionError("no launcher entry")
        val info = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.targetActivity ?: info.name) as Class<Activity>
        return launch(cls, intent)
    }

    /** Starts the screen that [from] asked for, as the system would. */
    fun follow(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} started no screen")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return launch(cls, intent)
    }

    /** Types a passcode on a lock screen's keypad, whatever order its keys are in. */
    fun typePin(activity: Activity, pin: String) {
        val keys = (0..9).map {
            activity.findViewById<TextView>(
                activity.resources.getIdentifier("number$it", "id", activity.packageName)
            )
        }
        pin.forEach { digit -> keys.first { it.text.toString() == digit.toString() }.performClick() }
        idle()
    }

    /** Draws a pattern on a lock grid through [cells] (0..8, row by row, 0 at the top left). */
    fun drawPattern(grid: View, cells: List<Int>) {
        idle()
        if (grid.width == 0) throw AssertionError("pattern grid not laid out")
        val w = (grid.width - grid.paddingLeft - grid.paddingRight) / 3f
        val h = (grid.height - grid.paddingTop - grid.paddingBottom) / 3f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, cell: Int) {
            val x = grid.paddingLeft + (cell % 3) * w + w / 2
            val y = grid.paddingTop + (cell / 3) * h + h / 2
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            grid.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, cells.first())
        cells.drop(1).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, cells.last())
        idle()
    }

    /** From a fresh install: sets the passcode 1234, starts from the launcher and unlocks. */
    fun startPastLock(pin: String = "1234", afterSplash: () -> Unit = {}): Activity {
        LockPatternUtils(RuntimeEnvironment.getApplication()).savePasscode(pin)
        MainUtil.getInstance().putString("LockSystem", "Passcode")
        val splash = launchFromLauncher()
        afterSplash()
        idle(5)
        val unlock = follow(splash)
        typePin(unlock, pin)
        return follow(unlock)
    }

    /**
     * Runs the last started [cls] service as the system would (create, start command) and, for an
     * IntentService, waits until its worker thread has handled the intent.
     */
    fun <T : Service> runStartedService(cls: Class<T>) {
        val app = RuntimeEnvironment.getApplication()
        val intents = generateSequence { shadowOf(app).nextStartedService }.toList()
        val intent = intents.lastOrNull { it.component?.className == cls.name }
            ?: throw AssertionError("${cls.simpleName} was not started")
        val service = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get()
        if (service is IntentService) {
            val field = IntentService::class.java.getDeclaredField("mServiceLooper")
            field.isAccessible = true
            shadowOf(field.get(service) as Looper).idle()
        }
        idle()
    }

    /** The visible texts and ids of a screen, one line each. */
    fun describe(activity: Activity): String {
        val out = StringBuilder("screen: ${activity.javaClass.name}\n")
        fun walk(view: View, depth: Int) {
            if (view.visibility != View.VISIBLE) return
            val id = if (view.id != View.NO_ID) runCatching {
                view.resources.getResourceEntryName(view.id)
            }.getOrNull() else null
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            if (id != null || text != null) {
                out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
                id?.let { out.append(" #").append(it) }
                text?.let { out.append(" \"").append(it).append('"') }
                out.append('\n')
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(activity.window.decorView, 0)
        return out.toString()
    }

    fun texts(activity: Activity): List<String> {
        val list = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }?.let(list::add)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return list
    }

    /** Taps the visible row or tile under [root] that shows [text] (its nearest clickable holder). */
    fun clickText(root: View, text: String) {
        fun find(view: View): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view is TextView && view.text?.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var view: View? = find(root) ?: throw AssertionError("no \"$text\" on screen")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: throw AssertionError("\"$text\" is not clickable")).performClick()
        idle()
    }

    /** Lets the main thread and background work run until [done] holds (at most [seconds]). */
    fun waitFor(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Grants storage and all-files access, on a device whose shared storage volume exists and, as
     * on a phone, holds the public folders (Download, DCIM, ...).
     */
    fun grantAllFilesAccess() {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage")
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(
            android.os.Environment.getExternalStorageDirectory().toPath()
        )
        // Each test gets a new storage folder, while FileProvider keeps the roots it read first.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
    }
}
