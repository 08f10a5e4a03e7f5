/*
 * Plain stand-in for the constraint solver's widget container: it keeps its children, minimum
 * size and pass, and its layout pass solves no constraints.
 */
package widgets;

import java.util.ArrayList;

public class WidgetContainer extends Widget {

    /**
     * Children in insertion order; layout neither reads nor changes them.
     */
    public final ArrayList<Widget> children = new ArrayList<>();
    public final DependencyGraph dependencyGraph = new DependencyGraph();
    public int minWidth;
    public int minHeight;
    /**
     * Only stored; layout neither reads nor changes it.
     */
    public int pass;

    /**
     * Lays out the container: it grows to its minimum size where it is smaller, and the dependency
     * graph counts as built.
     */
    public void layout() {
        // Sizes only grow: a size at or above its minimum is kept, so width 0 with minWidth -5
        // stays 0.
        if (getWidth() < minWidth) {
            setWidth(minWidth);
        }
        if (getHeight() < minHeight) {
            setHeight(minHeight);
        }
        // Cleared after both sizes are settled, whether or not either of them changed.
        dependencyGraph.needsRebuild = false;
    }
}
