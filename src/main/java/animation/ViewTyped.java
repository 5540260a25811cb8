/*
 * An empty interface that only carries a View subtype as its type parameter.
 */
package animation;

import android.view.View;

public interface ViewTyped<T extends View> {}
