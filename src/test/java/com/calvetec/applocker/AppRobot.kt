package com.calvetec.applocker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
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

    /** From a fresh install: sets the passcode 1234, starts from the launcher and unlocks. */
    fun startPastLock(pin: String = "1234"): Activity {
        LockPatternUtils(RuntimeEnvironment.getApplication()).savePasscode(pin)
        MainUtil.getInstance().putString("LockSystem", "Passcode")
        val splash = launchFromLauncher()
        idle(5)
        val unlock = follow(splash)
        typePin(unlock, pin)
        return follow(unlock)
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
}
