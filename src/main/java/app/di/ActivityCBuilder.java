/*
 * Gathers the singleton and retained components and an activity, then makes the activity
 * component; the setters return the builder so calls can be chained before build.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the component of one activity from the singleton and retained components.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {

    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Only stored; build does not pass it on.
     */
    public Activity activity;

    public ActivityCBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Each call makes a new SingletonComponent from the two parent components, so repeated builds
     * give separate instances.
     */
    @Override
    public ActivityComponent build() {
        return new SingletonComponent(singletonComponent, activityRetainedComponent);
    }
}
