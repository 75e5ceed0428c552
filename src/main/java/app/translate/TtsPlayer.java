/*
 * Speaks text aloud by streaming audio into a MediaPlayer from a URL built from a template that is
 * resolved lazily. speak checks connectivity, releases any earlier player and prepares a new one
 * asynchronously. The player's callbacks then start playback, show an error toast, or release the
 * player and log the event. One toast field is shared, so each new message cancels the one already
 * on screen.
 */
package app.translate;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.Toast;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.aldetia.sozluk.R;

import java.net.URLEncoder;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TtsPlayer {
    public static final Companion Companion = new Companion(null);

    /**
     * Resolved once, on first use; the template takes the encoded text first and then the language
     * code.
     */
    private static final Lazy ttsBaseUrl = LazyKt.lazy(TtsUrlSupplier.INSTANCE);

    private final Context context;

    private MediaPlayer mediaPlayer;
    private Toast toast;

    public TtsPlayer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public static final Lazy getTtsBaseUrl() {
        return ttsBaseUrl;
    }

    private static final void startPlayback(MediaPlayer player) {
        player.start();
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it also calls the completion
     * listener, which releases the player and logs the event.
     */
    private static final boolean showError(TtsPlayer ttsPlayer, MediaPlayer mediaPlayer, int what, int extra) {
        Intrinsics.checkNotNullParameter(ttsPlayer, "ttsPlayer");
        Toast toast = ttsPlayer.toast;
        if (toast != null) {
            toast.cancel();
        }
        Toast toast2 = ttsPlayer.toast = Toast.makeText(ttsPlayer.context, ttsPlayer.context.getString(R.string.error), Toast.LENGTH_SHORT);
        if (toast2 != null) {
            toast2.show();
        }
        return false;
    }

    /**
     * Runs on completion, including after an unhandled error; it logs the spoken text each time.
     */
    private static final void releasePlayer(String text, MediaPlayer player) {
        if (player != null) {
            player.release();
        }
        AnalyticsLogger.getInstance().logTts(text);
    }

    public void speak(final String text, String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        if (NetworkUtils.isOnline(this.context)) {
            try {
                // A null text throws here. The catch below only prints it, and no toast is shown.
                String encodedText = URLEncoder.encode(text, "UTF-8");
                // Only one player is kept, so a new speak call stops and frees the previous one
                // even in the middle of playback.
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                MediaPlayer newPlayer = new MediaPlayer();
                newPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // For example, "merhaba dünya" has been encoded as "merhaba+d%C3%BCnya" before it
                // fills the first %s.
                String urlString = String.format(Companion.getUrl(Companion), encodedText, language);
                newPlayer.setDataSource(urlString);
                newPlayer.prepareAsync();
                newPlayer.setOnPreparedListener(mp -> startPlayback(mp));
                newPlayer.setOnErrorListener((mp, what, extra) ->
                    showError(TtsPlayer.this, mp, what, extra));
                newPlayer.setOnCompletionListener(mp -> releasePlayer(text, mp));
                // Kept so that the next speak call can release it.
                this.mediaPlayer = newPlayer;
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // When offline, any visible toast is replaced by the offline message and nothing
            // plays.
            Toast toast = this.toast;
            if (toast != null) {
                toast.cancel();
            }
            Toast toast2 = this.toast = Toast.makeText(this.context, this.context.getString(R.string.device_offline), Toast.LENGTH_SHORT);
            if (toast2 != null) {
                toast2.show();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final String getUrlTemplate() {
            return (String) TtsPlayer.getTtsBaseUrl().getValue();
        }

        public static final String getUrl(Companion companion) {
            return companion.getUrlTemplate();
        }
    }
}
