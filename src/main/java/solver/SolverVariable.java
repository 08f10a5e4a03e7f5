/*
 * Holds one float per strength in a fixed array indexed 0 to 8, every entry starting at zero.
 */
package solver;

/** A variable of the constraint solver with its nine goal strengths. */
public class SolverVariable {

    public final float[] strengths = new float[9];
}
