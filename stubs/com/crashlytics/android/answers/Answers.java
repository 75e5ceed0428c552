// Stand-in for Fabric's Answers kit, which is not served here; the app only hands it to Fabric.
package com.crashlytics.android.answers;

public class Answers {
}
