/*
 * Holds the singleton component and makes a new retained component from it on each build; the
 * saved-state setter only stores the holder and returns the builder for chaining.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the retained component of one activity; the saved-state holder it is given is not needed
 * by any of its bindings.
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {

    public final SingletonComponentImpl singletonComponent;
    /**
     * Kept only in this field; build does not read it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        return this;
    }

    /**
     * Only the singleton component reaches the new instance, and every call gives a new one.
     */
    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
