/*
 * Callback for a click on a floating view, which is passed in so one listener can serve several
 * views.
 */
package com.renbelio.qbxo.floatView;

public interface FloatClickListener {
    void onClick(FloatRootView view);
}
