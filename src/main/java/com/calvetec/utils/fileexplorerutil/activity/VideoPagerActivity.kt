/*
 * Plays one video from the list a grid saved in AppConstant before opening this screen. Only a
 * position travels in the intent, so that list must be set first.
 */
package com.calvetec.utils.fileexplorerutil.activity

import android.os.Bundle
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.calvetec.utils.fileexplorerutil.AppConstant
import com.calvetec.utils.fileexplorerutil.R

/**
 * Plays the video at the "pos" extra of AppConstant.getVideoList(), with the system's media
 * controls.
 */
class VideoPagerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_pager)
        // getOrNull turns a position outside the list into null, which closes the screen at once.
        // For example, 5 with three stored videos, or any position with an empty list.
        val video = AppConstant.getVideoList().getOrNull(intent.getIntExtra("pos", 0))
        if (video == null) {
            finish()
            return
        }
        findViewById<TextView>(R.id.tvVideoName).text = video.name
        val videoView = findViewById<VideoView>(R.id.videoView)
        val controller = MediaController(this)
        controller.setAnchorView(videoView)
        videoView.setMediaController(controller)
        videoView.setVideoPath(video.path)
        videoView.start()
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the screen leaves the foreground.
        findViewById<VideoView>(R.id.videoView).pause()
    }
}
