/*
 * Lets an animation find the keyframe for a progress value and tell whether it must recompute or
 * can reuse its cached value.
 */
package animation;

import keyframe.AnimationKeyframe;

/** The keyframes behind an animation, asked by progress (0 to 1). */
public interface KeyframeSource {

    boolean isEmpty();

    boolean hasChanged(float progress);

    AnimationKeyframe getCurrentKeyframe();

    float getStartProgress();

    float getEndProgress();

    boolean isCached(float progress);

    void clear();
}
