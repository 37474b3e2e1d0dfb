/*
 * Builds ViewModelProvider factories that return a ViewModel built by a caller-supplied lambda,
 * using a KClass captured at construction as the key. The reified helpers take T::class from the
 * call site, so provideViewModel needs only an owner and a creator, and provide then asks the
 * owner's ViewModelProvider for that class.
 */
package jp.co.fennevo.reserve.score.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import jp.co.fennevo.reserve.score.ScoreApplication
import kotlin.reflect.KClass

/**
 * AndroidViewModel用の汎用ViewModelFactory
 *
 * 例:
 *     ViewModelProvider(activity, object: GeneralAndroidViewModelFactory<FairwayViewModel>({
 *         FairwayViewModel(application)
 *     }, FairwayViewModel::class) {}).get(FairwayViewModel::class.java)
 *
 * で使えるが、
 *     provideViewModel(activity) { FairwayViewModel(application) }
 * という感じの、ヒント付きの簡易マクロ的使い方もできる。(推奨)
 */
class GeneralAndroidViewModelFactory<T : AndroidViewModel> constructor(
    private val creator: () -> T,
    private val kClass: KClass<T>
) : ViewModelProvider.AndroidViewModelFactory(ScoreApplication.getInstance()) {

    /**
     * ViewModelProvider calls this only when the owner's store holds no instance for the requested
     * class, so creator runs at most once per store and class; modelClass is ignored and the
     * result is cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return creator() as T
    }

    fun provide(owner: ViewModelStoreOwner): T {
        return ViewModelProvider(owner, this).get(kClass.java)
    }
}

inline fun <reified T : AndroidViewModel>createViewModelFactory(noinline creator: (() -> T)) =
    GeneralAndroidViewModelFactory(creator, T::class)

inline fun <reified T : AndroidViewModel>provideViewModel(owner: ViewModelStoreOwner, noinline creator: (() -> T)) =
    createViewModelFactory(creator).provide(owner)
