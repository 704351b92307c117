/*
 * Plays one audio file with a single play/pause button. onCreate builds a MediaPlayer, prepares it
 * synchronously and starts playback at once. The button toggles the player and the icon follows
 * its state; leaving the screen pauses, and onDestroy releases the player.
 */
package com.calvetec.utils.fileexplorerutil.activity

import android.media.MediaPlayer
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.calvetec.utils.fileexplorerutil.R

/**
 * Plays the file of the "audioPath" extra, titled with "audioName"; the button plays and pauses.
 */
class AudioPlayerActivity : AppCompatActivity() {

    private var mediaPlayer: MediaPlayer? = null
    private lateinit var playPause: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_player)
        findViewById<TextView>(R.id.tvAudioName).text = intent.getStringExtra("audioName")
        playPause = findViewById(R.id.ivPlayPause)
        try {
            // mediaPlayer is assigned before setup, so a failure in setDataSource or prepare can
            // still release it in the catch block.
            MediaPlayer().also { mediaPlayer = it }.apply {
                setDataSource(intent.getStringExtra("audioPath"))
                // On completion the icon goes back to play, and the next tap's start plays the
                // file again from its beginning.
                setOnCompletionListener { showPlaying(false) }
                prepare()
                start()
            }
            showPlaying(true)
        } catch (e: Exception) {
            e.printStackTrace()
            mediaPlayer?.release()
            mediaPlayer = null
            Toast.makeText(this, "Cannot play this file", Toast.LENGTH_SHORT).show()
        }
        playPause.setOnClickListener {
            mediaPlayer?.let {
                if (it.isPlaying) it.pause() else it.start()
                // The icon is set from isPlaying after the call, so it shows the player's real
                // state.
                showPlaying(it.isPlaying)
            }
        }
    }

    private fun showPlaying(isPlaying: Boolean) {
        playPause.setImageResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.let {
            if (it.isPlaying) it.pause()
        }
        // The icon shows play even if the player was already paused. Nothing resumes playback on
        // return; the user must tap.
        showPlaying(false)
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
