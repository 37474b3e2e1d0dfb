package jp.co.fennevo.reserve.score.extension

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import java.io.Serializable

import kotlin.reflect.KProperty

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Creates the arguments Bundle on first use, so values can be stored before the fragment is
 * attached. The key is the property name, so the reader must look it up through the same property.
 */
fun Fragment.putInt(property: KProperty<*>, value: Int) {
    if (arguments == null) arguments = Bundle()
    arguments?.putInt(property.name, value)
}

fun Fragment.putSerializable(property: KProperty<*>, value: Serializable) {
    if (arguments == null) arguments = Bundle()
    arguments?.putSerializable(property.name, value)
}

fun Fragment.putBoolean(property: KProperty<*>, value: Boolean) {
    if (arguments == null) arguments = Bundle()
    arguments?.putBoolean(property.name, value)
}

fun Fragment.putString(property: KProperty<*>, value: String) {
    if (arguments == null) arguments = Bundle()
    arguments?.putString(property.name, value)
}

/**
 * Runs process on the main dispatcher in lifecycleScope by default, so it is cancelled with the
 * fragment. Any Exception other than cancellation is logged, recorded in Crashlytics, then passed to exception. Throwables
 * that are not Exceptions are not caught.
 */
fun Fragment.launch(
    process: suspend CoroutineScope.() -> Unit,
    exception: (e: Exception) -> Unit,
    coroutineScope: CoroutineScope = lifecycleScope,
): Job = coroutineScope.launch(Dispatchers.Main) {
    try {
        process()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.d("デバッグ", e.toString())
        Firebase.crashlytics.recordException(e)
        exception(e)
    }
}
