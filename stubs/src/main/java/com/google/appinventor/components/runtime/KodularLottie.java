// Stand-in for the app builder's KodularLottie component: the area an animation plays in; none is set on this screen.
package com.google.appinventor.components.runtime;

import android.view.View;

/** An animation area; this screen sets only its size. */
public class KodularLottie extends AndroidViewComponent {
    public KodularLottie(Form container) {
        super(container, new View(container));
    }
}
