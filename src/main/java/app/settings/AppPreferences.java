/*
 * Wraps the app's default SharedPreferences: the constructor resolves setting keys and default
 * values from resources once, and each getter then reads the stored value, falling back to that
 * default when the key is absent. Two settings use fixed literal keys instead of resource keys.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.aldetia.sozluk.R;

public final class AppPreferences {
  public static final Companion Companion;
  
  private final SharedPreferences prefs;
  
  private final String transliterationKey;
  
  private final boolean transliterationDefault;
  
  private final String stemmingKey;
  
  private final boolean stemmingDefault;
  
  private final String fontSizeKey;
  
  private final String fontSizeDefault;
  
  private final String fontKey;
  
  private final String fontDefault;
  
  public AppPreferences(Context context) {
    super();
    // Resource lookups happen here, so the Context is used only during construction; later calls
    // use the cached keys and defaults.
    this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    this.transliterationKey = context.getString(R.string.pref_transliteration_key);
    this.transliterationDefault = context.getResources().getBoolean(R.bool.pref_transliteration_default);
    this.stemmingKey = context.getString(R.string.pref_stemming_key);
    this.stemmingDefault = context.getResources().getBoolean(R.bool.pref_stemming_default);
    this.fontSizeKey = context.getString(R.string.pref_font_size_key);
    this.fontSizeDefault = context.getString(R.string.pref_font_size_default);
    this.fontKey = context.getString(R.string.pref_font_key);
    this.fontDefault = context.getString(R.string.pref_font_default);
  }
  
  public final String getFont() {
    // SharedPreferences.getString throws ClassCastException if a non-String value was stored under
    // the key; the same holds for getFontSize.
    return this.prefs.getString(this.fontKey, this.fontDefault);
  }
  
  public final String getFontSize() {
    return this.prefs.getString(this.fontSizeKey, this.fontSizeDefault);
  }
  
  public final boolean hasSeenEmptyStateHint() {
    return this.prefs.getBoolean("has_seen_empty_state_hint", false);
  }
  
  public final long getLastVideoWatchDate() {
    // 0L is returned when nothing was ever stored under this key.
    return this.prefs.getLong("last_video_watch_date", 0L);
  }
  
  public final boolean isStemmingEnabled() {
    return this.prefs.getBoolean(this.stemmingKey, this.stemmingDefault);
  }
  
  public final boolean isTransliterationEnabled() {
    return this.prefs.getBoolean(this.transliterationKey, this.transliterationDefault);
  }
  
  public final void setHasSeenEmptyStateHint(boolean seen) {
    // apply() updates the in-memory values at once and writes to disk in the background, without
    // reporting failure.
    this.prefs.edit().putBoolean("has_seen_empty_state_hint", seen).apply();
  }
  
  static {
    Companion = new Companion();
  }
  
  public static final class Companion {
    private Companion() {}
  }
}
