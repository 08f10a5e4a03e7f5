/*
 * Two static helpers for fragments and lifecycle owners; @JvmStatic lets Java call them on the
 * class without going through the object's INSTANCE.
 */
package owner

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

/**
 * Lifecycle helpers: createViewModelLazy builds a fragment's lazy view model (with the fragment's
 * default factory when none is given), repeatOnStarted runs a block each time the owner is started
 * and cancels it when stopped.
 */
object LifecycleHelpers {

    @JvmStatic
    fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        extrasProducer: () -> CreationExtras,
        factoryProducer: (() -> ViewModelProvider.Factory)?
    ): ViewModelLazy<VM> {
        // The default factory is read from the fragment only when the lazy first creates the view
        // model, not when this method runs.
        val factoryPromise = factoryProducer ?: { fragment.defaultViewModelProviderFactory }
        return ViewModelLazy(viewModelClass, storeProducer, factoryPromise, extrasProducer)
    }

    @JvmStatic
    suspend fun repeatOnStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        // The call suspends until the owner is destroyed, so code after it in the caller's
        // coroutine runs only then.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
