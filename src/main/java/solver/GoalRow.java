package solver;

/** A goal row of the constraint solver. */
public class GoalRow {
}
