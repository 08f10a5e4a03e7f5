/*
 * Collects the two parent components, a saved-state handle and a lifecycle for one view model. The
 * setters store their argument and return the builder, so they can be chained in any order before
 * build.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the component of one view model; none of the view models takes the saved-state handle or
 * the lifecycle it is given.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {

    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Stored for the builder contract; build does not pass it on.
     */
    public SavedStateHandle savedStateHandle;
    /**
     * Likewise kept only in this field.
     */
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    /**
     * Only the singleton and retained components reach the new ViewModelCImpl, and each call makes
     * a new one.
     */
    @Override
    public ViewModelComponent build() {
        return new ViewModelCImpl(singletonComponent, activityRetainedComponent);
    }
}
