package keyframe;

/** One keyframe of an animation. */
public class AnimationKeyframe {
}
