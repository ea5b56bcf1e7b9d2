/*
 * Declares access to a target view and its bounds as a Rect, a Point, and separate int edge and
 * size values.
 */
package br.com.obtarix.util.view.spotlight.target;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public interface Target {

    Rect getRect();

    Point getPoint();

    View getView();


    int getViewRight();

    int getViewLeft();

    int getViewTop();

    int getViewBottom();


    int getViewWidth();

    int getViewHeight();

}
