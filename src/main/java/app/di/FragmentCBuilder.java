/*
 * Wraps the activity's component and a fragment, then builds the fragment component from the
 * activity component alone.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the component of one fragment from its activity's component.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {

    public final SingletonComponent activityComponent;
    /**
     * Set by fragment() and returned for chaining; build does not use it.
     */
    public Fragment fragment;

    public FragmentCBuilder(SingletonComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * Each call makes a new ActivityComponentImpl over the stored activity component.
     */
    @Override
    public FragmentComponent build() {
        return new ActivityComponentImpl(activityComponent);
    }
}
