/*
 * Builds the preference screen from the preferences XML resource and gives two entries, looked up
 * by key, their click behavior. The privacy policy entry opens a fixed web page in a Custom Tab
 * with the page title shown. The feedback entry opens an app chooser for an email addressed to the
 * feedback_email string resource, with a preset subject line. If a key is not found in the
 * resource, that entry simply gets no listener.
 */
package com.aldetia.sozluk.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.aldetia.sozluk.R;

public final class SettingsFragment extends PreferenceFragmentCompat {

    private static final String PRIVACY_POLICY = "privacy_policy";
    private static final String FEEDBACK = "feedback";
    private static final String MAILTO = "mailto";
    private static final String PRIVACY_POLICY_URL = "https://app.example/privacy_policy.html";

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences);

        final Preference privacyPolicy = findPreference(PRIVACY_POLICY);
        if (privacyPolicy != null) {
            privacyPolicy.setOnPreferenceClickListener(preference -> {
                Context context = getContext();
                // getContext returns null when the fragment is not attached. In that case nothing
                // is opened, but the click is still reported as handled.
                if (context == null) {
                    return true;
                }
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .setShowTitle(true)
                        .build();
                customTabsIntent.launchUrl(context, Uri.parse(PRIVACY_POLICY_URL));
                return true;
            });
        }

        final Preference feedback = findPreference(FEEDBACK);
        if (feedback != null) {
            feedback.setOnPreferenceClickListener(preference -> {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto
                // addresses. The subject and the chooser title are literal strings here, not
                // string resources.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(MAILTO, getString(R.string.feedback_email), null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Android Geri Bildirim");
                startActivity(Intent.createChooser(intent, "Geri Bildirim Gönder"));
                return true;
            });
        }
    }
}
