/*
 * Package-private contract for a star rating widget: star count, float rating, star padding, and
 * filled and empty images set by resource id or Drawable.
 */
package br.com.obtarix.util.view.dialog;

import android.graphics.drawable.Drawable;

interface SimpleRatingBar {
    int getNumStars();

    void  setNumStars(int numStars);

    float getRating();

    void setRating (float rating);

    int getStarPadding ();

    void setStarPadding (int starPadding);

    void setFilledDrawableRes (int res);

    void setFilledDrawable (Drawable filledDrawable);

    void setEmptyDrawableRes (int res);

    void setEmptyDrawable (Drawable emptyDrawable);

}
