/* Stand-in for Firebase's component runtime (not served), under the name the app calls: what a
 * component gets when it is created, here the application context. */
package components;

import android.content.Context;

public final class ComponentContext {

    public final Context context;

    public ComponentContext(Context context) {
        this.context = context;
    }
}
