/*
 * Watches system settings and reports the audio volume to a VolumeListener, but only when the
 * value mapped by volumeMapper differs from the last one reported. register starts observing and
 * sends the current value at once; unregister stops it.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {

    private final AudioManager audioManager;
    private final Context context;
    private final AppRoot volumeMapper;
    private final VolumeListener volumeListener;
    private float lastVolume;


    public VolumeObserver(Handler handler, Context context, AppRoot volumeMapper, VolumeListener volumeListener) {
        super(handler);

        this.context=context;

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        this.volumeMapper = volumeMapper;
        this.volumeListener = volumeListener;
    }

    private float getCurrentVolume() {
        int currentVolume = this.audioManager.getStreamVolume(3);
        int maxVolume = this.audioManager.getStreamMaxVolume(3);
        // The raw level and the maximum for stream 3 go to volumeMapper, which computes the float
        // passed to the listener.
        return this.volumeMapper.mapVolume(currentVolume, maxVolume);
    }

    private boolean isVolumeChanged(float currentVolume) {
        return currentVolume != this.lastVolume;
    }

    private void notifyVolumeChanged() {
        this.volumeListener.onVolumeChanged(this.lastVolume);
    }

    public void register() {
        // Reading and reporting before registering gives the listener an initial value and sets
        // the baseline that onChange compares against.
        this.lastVolume = this.getCurrentVolume();
        this.notifyVolumeChanged();
        this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        this.context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float currentVolume = this.getCurrentVolume();
        // Any change under Settings.System triggers this, so the exact float comparison filters
        // out changes that leave the mapped volume the same.
        if (this.isVolumeChanged(currentVolume)) {
            this.lastVolume = currentVolume;
            this.notifyVolumeChanged();
        }
    }
}
