/*
 * A single flag object: a new graph starts out needing a rebuild, and WidgetContainer.layout
 * clears the flag.
 */
package widgets;

/** The dependency graph of a container's widgets; needsRebuild asks for it to be built again. */
public final class DependencyGraph {

    public boolean needsRebuild = true;
}
