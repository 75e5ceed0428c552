package app.translate;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.Toast;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.aldetia.sozluk.R;

import java.net.URLEncoder;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Streams spoken text from a URL template. Each speak call releases the previous player, so one
 * instance plays one clip at a time.
 */
public final class TtsPlayer {
    public static final Companion Companion = new Companion(null);

    private static final Lazy ttsBaseUrl = LazyKt.lazy(TtsUrlSupplier.INSTANCE);

    private final Context context;

    private MediaPlayer mediaPlayer;
    private Toast toast;

    public TtsPlayer(Context context) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
    }

    public static final Lazy getTtsBaseUrl() {
        return ttsBaseUrl;
    }

    private static final void speak$lambda$0(MediaPlayer it) {
        it.start();
    }

    /**
     * Replaces any visible toast with the error message. Returning false makes MediaPlayer also
     * call the completion listener, which releases the player and logs.
     */
    private static final boolean speak$lambda$1(TtsPlayer this$0, MediaPlayer mediaPlayer, int what, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Toast toast = this$0.toast;
        if (toast != null) {
            toast.cancel();
        }
        Toast toast2 = this$0.toast = Toast.makeText((Context) this$0.context, this$0.context.getString(R.string.error), Toast.LENGTH_SHORT);
        if (toast2 != null) {
            toast2.show();
        }
        return false;
    }

    /**
     * Runs after playback ends, or after an error. It frees the player and records the spoken
     * text.
     */
    private static final void speak$lambda$2(String str, MediaPlayer it) {
        MediaPlayer mp = it;
        if (mp != null) {
            mp.release();
        }
        AnalyticsLogger.getInstance().logTts(str);
    }

    public void speak(final String str, String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        if (NetworkUtils.isOnline((Context)this.context)) {
            try {
                // A null str throws here. The catch below only prints it, and no toast is shown.
                String encodedText = URLEncoder.encode(str, "UTF-8");
                MediaPlayer mediaPlayer = this.mediaPlayer;
                // Releases the earlier player first, so overlapping requests cut off the previous
                // clip.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                MediaPlayer mediaPlayer2 = new MediaPlayer();
                mediaPlayer2.setAudioStreamType(AudioManager.STREAM_MUSIC);
                Object[] args = { encodedText, language };
                // The template is filled in order: encoded text first, then the language code.
                String urlString = String.format(Companion.getUrl(Companion), Arrays.copyOf(args, 2));
                Intrinsics.checkNotNullExpressionValue(urlString, "format(this, *args)");
                mediaPlayer2.setDataSource(urlString);
                mediaPlayer2.prepareAsync();
                mediaPlayer2.setOnPreparedListener(mp -> speak$lambda$0(mp));
                mediaPlayer2.setOnErrorListener((mp, what, extra) ->
                    speak$lambda$1(TtsPlayer.this, mp, what, extra));
                mediaPlayer2.setOnCompletionListener(mp -> speak$lambda$2(str, mp));
                this.mediaPlayer = mediaPlayer2;
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast toast = this.toast;
            if (toast != null) {
                toast.cancel();
            }
            // Offline: cancels the previous toast so messages don't pile up.
            Toast toast2 = this.toast = Toast.makeText((Context)this.context, this.context.getString(R.string.device_offline), Toast.LENGTH_SHORT);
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
