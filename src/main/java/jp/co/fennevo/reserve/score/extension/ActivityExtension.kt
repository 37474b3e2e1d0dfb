/*
 * Runs a suspending block on the main dispatcher, in the activity's lifecycle scope unless another
 * scope is given. Any Exception is logged, recorded to Crashlytics and then passed to the optional
 * handler. The optional finally callback runs on every outcome.
 */
package jp.co.fennevo.reserve.score.extension

import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun AppCompatActivity.launch(
	process: suspend () -> Unit,
	exception: ((e: Exception) -> Unit)? = null,
	`finally`: (() -> Unit)? = null,
	coroutineScope: CoroutineScope = lifecycleScope
): Job {
	return coroutineScope.launch(Dispatchers.Main) {
		try {
			process()
		} catch (e: Exception) {
			Log.d("デバッグ", e.toString())
			Firebase.crashlytics.recordException(e)
			exception?.invoke(e)
		} finally {
			`finally`?.invoke()
		}
	}
}
