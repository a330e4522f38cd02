/*
 * Callback that receives the FloatRootView that has just been moved.
 */
package com.renbelio.qbxo.floatView;

public interface FloatMoveListener {
    void onMove(FloatRootView view);
}
