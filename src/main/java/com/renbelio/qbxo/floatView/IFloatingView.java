/*
 * Controls a floating view. Every operation except getView returns FloatingManage, so calls can be
 * chained, and getView returns the FloatView being managed.
 */
package com.renbelio.qbxo.floatView;

public interface IFloatingView {
    FloatingManage add();

    FloatingManage remove();

    FloatingManage visibility();

    FloatingManage icon(int resId);

    FloatingManage toast(String message);

    FloatView getView();
}
