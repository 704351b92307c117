/*
 * Shows one media item passed in through intent extras, as an image, a video or audio depending on
 * the "type" extra, and can save a copy of the file or share it through a chooser. onCreate reads
 * the extras, binds the views and sets up the click handlers, which reuse the uri field. The
 * VideoView is paused, resumed and stopped in step with the lifecycle, so it must be bound in
 * onCreate before those callbacks run. Saving copies the source into the save folder, shortens its
 * name, asks the media scanner to index it and shows a toast, while copy failures are reported to
 * Firebase Analytics.
 */
package com.calvetec.alldownloader.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.calvetec.alldownloader.R
import com.calvetec.alldownloader.util.Utils
import com.calvetec.applocker.MyApp
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.File
import java.io.IOException

import org.apache.commons.io.FileUtils

class ShowMediaActivity : AppCompatActivity() {

    /**
     * Joined directly with the file name at 182 and 194, so it needs a trailing separator to name
     * the same file as File(saveFilePath, cutFileName) at 188.
     */
    var saveFilePath: String = ""
    lateinit var videoView: VideoView
    var TAG: String = "ShowMediaActivity"
    var uri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_media)
        videoView = findViewById(R.id.videoView)
        val mediaImage = findViewById<ImageView>(R.id.mediaImage)
        MyApp.getInstance().doForCreate(this)

        val musicIcon = findViewById<ImageView>(R.id.musicIcon)
        val download = findViewById<ImageView>(R.id.download)

        Log.d("MediaPlayer", "onCreate: " + intent.getStringExtra("uri"));
        uri = Uri.parse(intent.getStringExtra("uri"))
        // A "saveFilePath" extra turns on saving and sharing. Mode "Saved" hides share, and any
        // other mode shows download. With no mode, download keeps its layout visibility.
        if(intent.hasExtra("saveFilePath")){
            if(intent.hasExtra("mode") && intent.getStringExtra("mode") != "Saved"){
                download.visibility = View.VISIBLE
            }
            if(intent.hasExtra("mode") && intent.getStringExtra("mode") == "Saved"){
                findViewById<ImageView>(R.id.share).visibility = View.GONE
            }
            saveFilePath = intent.getStringExtra("saveFilePath").toString()
            download.setOnClickListener(View.OnClickListener {
                // The "filePath" extra is the source copied from and must be present. The uri only
                // decides the scanner's MIME type.
                download(this,uri!!,intent.getStringExtra("filePath")!!,saveFilePath)
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                // This event is logged even when download returned early after a failed copy.
                firebaseAnalytics.logEvent("whatsapp_status_saved", Bundle())
            })
        }else{
            download.visibility = View.GONE
            findViewById<ImageView>(R.id.share).visibility = View.GONE
        }
        // The listener is attached even when the share button was hidden above.
        findViewById<ImageView>(R.id.share).setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            // Builds a content URI from the file path of the uri field, through the FileProvider
            // authority packageName + ".fileprovider". The local val shadows the field, hence
            // this.uri at 73.
            val uri = FileProvider.getUriForFile(this,packageName+".fileprovider",File(uri!!.path!!))
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            if(this.uri.toString().endsWith(".mp4")){
                intent.type = "video/*"
            }
            else{
                intent.type = "image/*"
            }
            val chooserIntent = Intent.createChooser(intent, "Share file")
            // Each activity that can handle the chooser gets read and write access to the content
            // URI, so the receiving app can open it.
            val resInfoList = this.packageManager.queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                this.grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            startActivity(Intent.createChooser(intent, "Share using"))
        }
        when {
            intent.getStringExtra("type")!!.contains("image") -> {
                mediaImage.visibility = View.VISIBLE
                videoView.visibility = View.GONE
                musicIcon.visibility = View.GONE
                Glide.with(this).load(uri).into(mediaImage)
            }
            intent.getStringExtra("type")!!.contains("video") -> {
                mediaImage.visibility = View.GONE
                videoView.visibility = View.VISIBLE
                musicIcon.visibility = View.GONE
                // Without this override the controller would take the back key while it has focus.
                // Here back hides it and closes the screen.
                val mediaController: MediaController = object : MediaController(this@ShowMediaActivity) {
                    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                            super.hide()
                            finish()
                            return true
                        }
                        return super.dispatchKeyEvent(event)
                    }
                }
                mediaController.setAnchorView(videoView)
                videoView.setMediaController(mediaController)
                videoView.setVideoURI(uri)
                videoView.requestFocus()
                videoView.start()
            }
            intent.getStringExtra("type")!!.contains("audio") -> {
                mediaImage.visibility = View.GONE
                // Audio also plays through the VideoView, with the music icon shown over it.
                videoView.visibility = View.VISIBLE
                musicIcon.visibility = View.VISIBLE
                val mediaController = MediaController(this)
                mediaController.setAnchorView(videoView)
                videoView.setMediaController(mediaController)
                videoView.setVideoURI(uri)
                videoView.requestFocus()
                videoView.start()
            }
        }
    }

    override fun onDestroy() {
        // Playback is stopped before MyApp's finish handling and the super call.
        videoView.stopPlayback()
        MyApp.getInstance().doForFinish(this)
        super.onDestroy()
    }

    override fun onPause() {
        videoView.pause()
        super.onPause()
    }

    override fun onResume() {
        videoView.start()
        super.onResume()
    }

    /**
     * Copies path into the saveFilePath folder, then renames the copy there. uri only picks the
     * MIME type for the scanner.
     */
    fun download(
        context: Context,
        uri: Uri,
        path: String,
        saveFilePath: String
    ) {
        Utils.createFileFolder()
        val fileName = path.substring(path.lastIndexOf("/") + 1)
        val sourceFile = File(path)
        val destinationFile = File(saveFilePath)
        try {
            // The copy keeps the source name, which is why the rename below starts from fileName.
            // Copy failures are logged and end the download before the scan, rename and toast.
            FileUtils.copyFileToDirectory(sourceFile, destinationFile)
        } catch (noClassError: NoClassDefFoundError) {
            // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch. All
            // four handlers do the same thing.
            noClassError.printStackTrace()
            logDownloadError(context)
            return
        } catch (classError: ClassNotFoundException) {
            classError.printStackTrace()
            logDownloadError(context)
            return
        } catch (ioError: IOException) {
            ioError.printStackTrace()
            logDownloadError(context)
            return
        } catch (exception: Exception) {
            exception.printStackTrace()
            logDownloadError(context)
            return
        }
        // the saved copy drops the first 12 characters of the original file name, when a name is
        // left after them
        val cutFileName = if (fileName.substringBeforeLast(".").length > 12) fileName.substring(12) else fileName
        // Example: "abcdefghijkl_photo.jpg" has a base name of 18 characters, which is more than
        // 12, so the copy becomes "_photo.jpg". "short.jpg" keeps its name.
        val newOriginalFile = File(saveFilePath + cutFileName)
        val mimeType: String = if(uri.toString().endsWith(".mp4")){
            "video/*"
        }else{
            "image/*"
        }
        // Renames the copy made under its source name to the shortened name that the scanner and
        // toast use.
        File(saveFilePath, fileName).renameTo(File(saveFilePath, cutFileName))
        // The scanner indexes the renamed file so that gallery apps can list it. The callback does
        // nothing.
        MediaScannerConnection.scanFile(
            context,
            arrayOf<String>(newOriginalFile.absolutePath),
            arrayOf(mimeType)
        ) { _, _ -> }
        Toast.makeText(context, context.resources.getString(R.string.saved_to) + saveFilePath + cutFileName, Toast.LENGTH_SHORT).show()
    }

    /**
     * With a null context the failure is not logged.
     */
    private fun logDownloadError(context: Context?) {
        if (context != null) {
            FirebaseAnalytics.getInstance(context).logEvent("show_media_activity_download_fail", Bundle())
        }
    }

}
