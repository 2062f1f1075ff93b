// Stand-in for the app builder's runtime: AndroidViewComponent, a component shown as an Android view.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

/**
 * A component with a view, added to its form's layout when created. Sizes are -1 automatic, -2
 * fill parent, else pixels.
 */
public abstract class AndroidViewComponent implements Component {
    private final Form container;
    protected final View view;

    protected AndroidViewComponent(Form container, View view) {
        this.container = container;
        this.view = view;
        container.$add(view);
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container;
    }

    public void Width(int width) {
        view.getLayoutParams().width = layoutSize(width);
        view.requestLayout();
    }

    public void Height(int height) {
        view.getLayoutParams().height = layoutSize(height);
        view.requestLayout();
    }

    private static int layoutSize(int size) {
        return size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : size;
    }
}
