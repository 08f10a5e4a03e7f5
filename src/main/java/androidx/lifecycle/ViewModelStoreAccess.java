/*
 * Static get and put pass straight through to a ViewModelStore, so code outside the lifecycle
 * package can read and replace the store's view models by key.
 */
package androidx.lifecycle;

/**
 * Reads and writes the entries of a ViewModelStore for the view-model provider in app.core2,
 * which sits outside this package; put clears the view model it replaces.
 */
public final class ViewModelStoreAccess {

    /**
     * The private constructor means no instances are made; only the static methods are used.
     */
    private ViewModelStoreAccess() {
    }

    /**
     * Gives null when no view model is stored under the key.
     */
    public static ViewModel get(ViewModelStore store, String key) {
        return store.get(key);
    }

    public static void put(ViewModelStore store, String key, ViewModel viewModel) {
        store.put(key, viewModel);
    }
}
