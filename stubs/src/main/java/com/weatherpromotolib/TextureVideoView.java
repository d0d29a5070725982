package com.weatherpromotolib;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Stand-in for the promotion library's TextureVideoView: a TextureView that plays a video from a
 * raw resource with MediaPlayer. start() before the surface exists plays as soon as it does.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer mediaPlayer;

    private Surface surface;

    private boolean playRequested;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    /**
     * Sets the video to the raw resource rawId (replacing any earlier one).
     */
    public void setRawData(int rawId) throws IOException {
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        AssetFileDescriptor afd = getResources().openRawResourceFd(rawId);
        try {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } finally {
            afd.close();
        }
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
    }

    /**
     * Plays the video set by setRawData.
     */
    public void start() {
        playRequested = true;
        prepareIfReady();
    }

    /**
     * Stops playing and frees the player; setRawData is needed before the next start.
     */
    public void stop() {
        playRequested = false;
        releasePlayer();
    }

    private void prepareIfReady() {
        if (playRequested && mediaPlayer != null && surface != null) {
            playRequested = false;
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        prepareIfReady();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        releasePlayer();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
