/*
 * Application subclass that publishes itself through a static instance set in the constructor,
 * holds one f, built with a c callback, for the whole process, and starts AnalyticsLogger and
 * FlurryAgent in onCreate; SearchActivity reaches that f through getInstance().getBillingClient().
 */
package com.aldetia.sozluk;

import android.app.Application;

import com.flurry.android.FlurryAgent;
import app.translate.AnalyticsLogger;

import org.a.a.a.f;

public class AldetiaApplication extends Application {
	private static AldetiaApplication instance;
	private final f billingClient = new f(this, new f.c() {
		@Override
		public String b() {
			return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		}
	});

	@Override
	public void onCreate() {
		super.onCreate();

		AnalyticsLogger.init(this);
		new FlurryAgent.Builder().a(false).build(this, getString(R.string.flurry_api_key));
	}

	public AldetiaApplication() {
		instance = this;
	}

	public static AldetiaApplication getInstance() {
		return instance;
	}

	public f getBillingClient() {
		return billingClient;
	}
}
