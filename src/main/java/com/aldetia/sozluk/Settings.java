/*
 * Shows the settings layout under a toolbar whose home arrow acts as back, reports create, start
 * and resume times to AppStartTrace, and calls FlurryAgent.a and FlurryAgent.b as a pair in
 * onStart and onStop.
 */
package com.aldetia.sozluk;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.flurry.android.FlurryAgent;
import com.google.firebase.perf.metrics.AppStartTrace;

public class Settings extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Each AppStartTrace mark is taken before the matching super call, so the timestamp
		// precedes the framework's own work for that step.
		AppStartTrace.setLauncherActivityOnCreateTime("com.aldetia.sozluk.Settings");

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow reuses back navigation; super still decides the return value.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		AppStartTrace.setLauncherActivityOnStartTime("com.aldetia.sozluk.Settings");

		super.onStart();
		FlurryAgent.a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.b(this);
	}

	@Override
	protected void onResume() {
		AppStartTrace.setLauncherActivityOnResumeTime("com.aldetia.sozluk.Settings");

		super.onResume();
	}
}
