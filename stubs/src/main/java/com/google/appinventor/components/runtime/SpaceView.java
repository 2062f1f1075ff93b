// Stand-in for the app builder's SpaceView component: an empty view that takes up room.
package com.google.appinventor.components.runtime;

import android.view.View;

/** Blank space of a set size. */
public class SpaceView extends AndroidViewComponent {
    public SpaceView(Form container) {
        super(container, new View(container));
    }
}
