/*
 * The single method returns nothing; results travel back only through the Measure object.
 */
package measure;

import widgets.Widget;

/** Measures a widget: reads the request in measure and writes the measured values back into it. */
public interface Measurer {

    void measure(Widget widget, Measure measure);
}
