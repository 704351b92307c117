/*
 * Moves a batch of files into or out of the vault folder chosen by VaultUtils, working on an IO
 * coroutine while a foreground notification shows progress. onStartCommand reads the request, sets
 * the counters, shows the notification and hands the path list to transferFile, which handles one
 * path at a time. Results leave through the companion LiveData: filesMoved carries the running
 * count and filesMovedList the moved source paths. pathList gathers folders for
 * VaultUtils.callBroadCast. A STOP_SERVICE request sets stopService, and the loop checks that flag
 * before each path.
 */
package com.calvetec.applocker.vault

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import com.calvetec.applocker.R
import com.calvetec.applocker.utils.VaultUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import kotlin.io.FileAlreadyExistsException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.io.FileExistsException
import org.apache.commons.io.FileUtils

class MoveFileService : LifecycleService() {

    /**
     * Source paths that were moved, or whose identical copy already in the destination was
     * deleted; published to filesMovedList once the loop ends.
     */
    internal val movedFileList = ArrayList<String>()
    /**
     * After a move it holds the parent folders of both source and destination; for a deleted
     * duplicate it holds the source path itself.
     */
    internal val pathList: MutableList<String> = ArrayList()

    private lateinit var notification: NotificationCompat.Builder

    internal val notificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * Uses the same channel id that createNotificationChannel registers; showNotification and the
     * per-file progress updates share this one builder, so they edit a single notification.
     */
    internal val notificationBuilder by lazy { NotificationCompat.Builder(applicationContext, "Vault_Move_File") }

    /**
     * Set by a STOP_SERVICE request and cleared by a new move request.
     */
    internal var stopService = false
    /**
     * True once a move request has arrived, so a stop request that comes before any move ends the
     * service at once.
     */
    private var isServiceStarted = false

    /**
     * Keeps its value between requests that lack IN_VAULT_KEY; stopService resets it to false
     * after showing the toast.
     */
    private var isFromVault: Boolean = false

    companion object {
        /**
         * Written from the IO thread with postValue and set to the running count.
         */
        val filesMoved = MutableLiveData<Int>()
        val filesMovedList = MutableLiveData<ArrayList<String>>()

        /**
         * A move request: the paths to move (FILES_LIST), true when they are in the vault and go
         * back out (IN_VAULT_KEY), and the collection type that picks the folder (FRAGMENT_TYPE_KEY:
         * 1 images, 2 videos, 3 APKs, 4 music, 5 documents, 6 notes).
         */
        const val FILES_LIST = "SOURCE_PATH_LIST"
        const val IN_VAULT_KEY = "IS_FROM_VAULT"
        const val FRAGMENT_TYPE_KEY = "FRAGMENT_TYPE"
    }

    /**
     * Counts every path the loop reaches, including missing or failed ones, so progress always
     * reaches totalFiles: three paths with one missing still end at 3 of 3.
     */
    internal var movedFiles = 0
    internal var totalFiles: Int = 0

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            if (intent.hasExtra("STOP_SERVICE")) {
                stopService = true
                if (!isServiceStarted)
                    stopSelf()
            }
            isFromVault = intent.getBooleanExtra(IN_VAULT_KEY, isFromVault)
            intent.removeExtra(IN_VAULT_KEY)
            // Only requests that carry both extras start a move, so a stop-only intent skips this
            // block; clearing stopService here means a new request overrides an earlier stop.
            if (intent.hasExtra(FILES_LIST) && intent.hasExtra(FRAGMENT_TYPE_KEY)) {
                stopService = false
                isServiceStarted = true
                // The !! fails with a NullPointerException if the FILES_LIST extra is not a string
                // list.
                totalFiles = intent.getStringArrayListExtra(FILES_LIST)!!.size
                showNotification()
                transferFile(
                    intent.getStringArrayListExtra(FILES_LIST)!!,
                    VaultUtils.getDestinationDirectory(intent.getIntExtra(FRAGMENT_TYPE_KEY, 1), isFromVault).path
                )
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun transferFile(sourcePaths: ArrayList<String>, directPath: String) {
        // The scope is created here and is not tied to the service lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val destinationDir = File(directPath)
            sourcePaths.forEach { sourcePath ->

                if (stopService) {
                    // forEach does not break, so every remaining path also takes this branch and
                    // none of them is moved.
                    withContext(Dispatchers.Main) { stopService() }
                } else {
                    val sourceFile = File(sourcePath)
                    // Counted before the existence check, so a skipped file still advances
                    // progress.
                    movedFiles++
                    filesMoved.postValue(movedFiles)
                    if (sourceFile.exists()) {
                        val destinationFile = File(destinationDir, sourceFile.name)
                        // The existing destination is kept. The source is deleted only when its
                        // content matches, and its own path, not a parent directory, goes into both lists.
                        if (destinationFile.exists()) {
                            // a file with this name already exists in the destination
                            if (runCatching { FileUtils.contentEquals(sourceFile, destinationFile) }.getOrDefault(false)) {
                                movedFileList.add(sourceFile.path)
                                pathList.add(sourceFile.path)
                                sourceFile.delete()
                            }
                        } else {
                            // On SDK 26 and below the file is copied through channels and then
                            // deleted; newer versions use FileUtils.moveFile.
                            if (Build.VERSION.SDK_INT <= 26) {
                                var source: FileChannel? = null
                                var destination: FileChannel? = null
                                try {
                                    source = FileInputStream(sourceFile).channel
                                    destination = FileOutputStream(destinationFile).channel
                                    // transferTo is repeated from position 0 until the whole
                                    // source size has been copied.
                                    val size = source.size()
                                    var position = 0L
                                    while (position < size) {
                                        // transferTo may copy fewer bytes than asked. For a 10 MB
                                        // file, a first call that copies 8 MB moves position to 8
                                        // MB and the next call asks for the last 2 MB. A count of
                                        // 0 or less ends the loop with an exception, so the copy
                                        // can't loop forever.
                                        val count = source.transferTo(position, size - position, destination)
                                        if (count <= 0) throw IOException("Incomplete copy")
                                        position += count
                                    }
                                    // Closed before the delete so the source is not held open; the
                                    // second close in finally has no effect on an already closed
                                    // channel.
                                    source?.close()
                                    sourceFile.delete()
                                    movedFileList.add(sourcePath)
                                    // The parent is cut at the last '/', so "/sdcard/DCIM/a.jpg"
                                    // gives "/sdcard/DCIM".
                                    val sourceParent = sourcePath.substring(
                                        0,
                                        sourcePath.lastIndexOf("/")
                                    )
                                    val destParent = destinationFile.absolutePath.substring(
                                        0,
                                        destinationFile.absolutePath.lastIndexOf("/")
                                    )
                                    pathList.add(sourceParent)
                                    pathList.add(destParent)
                                } catch (e: FileNotFoundException) {
                                    e.printStackTrace()
                                } catch (e: FileExistsException) {
                                    e.printStackTrace()
                                } catch (e: FileAlreadyExistsException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // The partial destination is removed only while the source
                                    // still exists, so at least one copy of the data survives.
                                    if (sourceFile.exists()) destinationFile.delete()
                                } finally {
                                    source?.close()
                                    destination?.close()
                                }
                            } else {
                                try {
                                    // This may rename or copy then delete; a failure is only
                                    // printed, and the path is then left out of both lists.
                                    FileUtils.moveFile(sourceFile, destinationFile)
                                    movedFileList.add(sourcePath)
                                    val sourceParent = sourcePath.substring(
                                        0,
                                        sourcePath.lastIndexOf("/")
                                    )
                                    val destParent = destinationFile.absolutePath.substring(
                                        0,
                                        destinationFile.absolutePath.lastIndexOf("/")
                                    )
                                    pathList.add(sourceParent)
                                    pathList.add(destParent)
                                } catch (e: FileNotFoundException) {
                                    e.printStackTrace()
                                } catch (e: FileExistsException) {
                                    e.printStackTrace()
                                } catch (e: FileAlreadyExistsException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    // The notification is updated on the main thread after each path, using id 2,
                    // which is also the foreground id.
                    withContext(Dispatchers.Main) {
                        notificationBuilder.setProgress(totalFiles, movedFiles, false)
                        notificationManager.notify(
                            2,
                            notificationBuilder.build()
                        )
                    }
                }

            }

            // After the whole list is processed, the folders are broadcast and the moved paths
            // published before the service stops.
            withContext(Dispatchers.Main) {
                if (pathList.isNotEmpty()) {
                    VaultUtils.callBroadCast(
                        applicationContext,
                        pathList.toTypedArray(),
                    )
                }
                filesMovedList.value = movedFileList
                stopService()
            }
        }
    }


    private fun showNotification() {
        // The builder is set to progress 0 of totalFiles, and the same instance is later advanced
        // by transferFile.
        notification = notificationBuilder.setAutoCancel(true)
            .setOngoing(false)
            .setSmallIcon(R.drawable.ic_vault_notification_icon)
            .setContentTitle("App Lock")
            .setProgress(totalFiles, 0, false)


        notificationManager.notify(2, notification.build())
        // The channel is created on Android O and later, before startForeground posts under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        // Id 2 ties this notification to the foreground service, and stopForeground(true) later
        // removes it.
        startForeground(2, notification.build())
    }

    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            "Vault_Move_File",
            "Vault Service",
            NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * After a stop request it broadcasts and publishes whatever has been moved so far, since the
     * loop's final step may never have run. It shows a toast only for moves out of the vault.
     */
    fun stopService() {
        if (stopService) {
            if (pathList.isNotEmpty()) {
                VaultUtils.callBroadCast(
                    applicationContext,
                    pathList.toTypedArray()
                )
            }

            if (movedFileList.isNotEmpty()) {
                filesMovedList.value = movedFileList
            }
        }
        if (isFromVault) {
            Toast.makeText(
                this,
                "Files restored to recovered folder",
                Toast.LENGTH_SHORT
            ).show()
            isFromVault=false
        }
        stopForeground(true)
        stopSelf()
    }


}
