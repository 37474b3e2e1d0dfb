/*
 * Stands in for FirebaseCrashlytics.recordException(throwable) { key(..) } of firebase-crashlytics
 * 20.x; 19.3.0, the version this build uses (the last with the ktx package the app also imports),
 * lacks it. The keys are set on the instance, then the exception is recorded.
 */
package com.google.firebase.crashlytics

fun FirebaseCrashlytics.recordException(throwable: Throwable, init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
    recordException(throwable)
}
