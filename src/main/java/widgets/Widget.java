/*
 * Plain sizing data: public fields that measuring code reads and writes directly, plus width and
 * height behind accessors that store any value unchanged, negatives included.
 */
package widgets;

/**
 * A widget of a constraint layout. dimensionBehaviors holds the horizontal and vertical behaviour
 * (1 fixed, 2 wrap content, 3 match constraint, 4 match parent); resolvedMatchConstraintDefault
 * the resolved match-constraint default of each side (4 when the side follows the ratio).
 */
public class Widget {

    /**
     * Index 0 is horizontal and 1 vertical; both start at 1, so a new widget is fixed in each
     * direction until changed.
     */
    public final int[] dimensionBehaviors = {1, 1};
    /**
     * Indexed like dimensionBehaviors and starting at 0 on both sides.
     */
    public final int[] resolvedMatchConstraintDefault = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    public int baselineDistance;

    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
