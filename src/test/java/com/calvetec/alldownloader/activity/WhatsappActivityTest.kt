package com.calvetec.alldownloader.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calvetec.alldownloader.R
import com.calvetec.alldownloader.fragment.WhatsappStatusFragment
import com.calvetec.alldownloader.util.Utils
import com.calvetec.applocker.AppRobot
import com.calvetec.utils.fileexplorerutil.activity.MoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The WhatsApp status saver, reached from the file manager's WhatsApp tile. */
@RunWith(RobolectricTestRunner::class)
class WhatsappActivityTest {

    private val statuses: File
        get() = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppRobot.grantAllFilesAccess()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" }
        })
        statuses.mkdirs()
    }

    private fun placeStatus(name: String, modified: Long): File =
        File(statuses, name).apply { writeText("status $name"); setLastModified(modified) }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        AppRobot.idle()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun openWhatsapp(): Activity {
        val main = AppRobot.startPastLock()
        AppRobot.clickText(main.window.decorView, "File Manager")
        val more = AppRobot.follow(main)
        AppRobot.clickText(more.findViewById(com.calvetec.utils.fileexplorerutil.R.id.rvMediaType), "WhatsApp")
        val whatsapp = AppRobot.follow(more)
        assertEquals(WhatsappActivity::class.java, whatsapp.javaClass)
        layOut(whatsapp.window.decorView)
        return whatsapp
    }

    /** The list of the shown tab ("Status" or "Saved"), laid out so its rows can be tapped. */
    private fun tab(whatsapp: Activity, mode: String): RecyclerView {
        val fragment = (whatsapp as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<WhatsappStatusFragment>().single { it.mode == mode }
        val list = fragment.rvPosts!!
        layOut(list)
        return list
    }

    private fun row(list: RecyclerView, position: Int): View =
        list.findViewHolderForAdapterPosition(position)!!.itemView

    /** Opens a status row and saves it; returns the viewer. */
    private fun saveStatus(whatsapp: Activity, position: Int): Activity {
        row(tab(whatsapp, "Status"), position).performClick()
        val viewer = AppRobot.follow(whatsapp)
        assertEquals(ShowMediaActivity::class.java, viewer.javaClass)
        viewer.findViewById<View>(R.id.download).performClick()
        AppRobot.idle()
        return viewer
    }

    @Test
    fun statusesAreListedSavedSharedAndDeleted() {
        placeStatus("0123456789abbeach.jpg", 2_000_000L)
        placeStatus("party.mp4", 1_000_000L)
        placeStatus(".nomedia", 3_000_000L)
        val whatsapp = openWhatsapp()
        assertEquals(2, tab(whatsapp, "Status").adapter!!.itemCount)

        val viewer = saveStatus(whatsapp, 0)
        val saved = File(Utils.RootDirectoryWhatsappShow, "beach.jpg")
        assertEquals("status 0123456789abbeach.jpg", saved.readText())

        viewer.findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString().endsWith("beach.jpg"))

        whatsapp.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        layOut(whatsapp.window.decorView)
        val savedList = tab(whatsapp, "Saved")
        assertEquals(1, savedList.adapter!!.itemCount)
        row(savedList, 0).findViewById<View>(R.id.share_status).performClick()
        val savedShare = shadowOf(whatsapp).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, savedShare.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)

        row(savedList, 0).findViewById<View>(R.id.delete_status).performClick()
        assertFalse(saved.exists())
        assertEquals(0, savedList.adapter!!.itemCount)
    }

    @Test
    fun savingDropsTheFirstTwelveCharactersOnlyWhenANameIsLeft() {
        placeStatus("abc.mp4", 2_000_000L)
        placeStatus("0123456789abstatus.jpg", 1_000_000L)
        val whatsapp = openWhatsapp()
        saveStatus(whatsapp, 0)
        saveStatus(whatsapp, 1)
        assertEquals(
            listOf("abc.mp4", "status.jpg"),
            Utils.RootDirectoryWhatsappShow.list()!!.sorted()
        )
    }
}
