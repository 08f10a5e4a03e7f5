package invocation;

/**
 * The frame values handed to a value callback: start and end frame (a, b), start and end value
 * (c, d), linear and interpolated keyframe progress (e, f) and overall progress (g).
 */
public final class Arguments {

    public float a;
    public float b;
    public Object c;
    public Object d;
    public float e;
    public float f;
    public float g;
}
