/*
 * Contract for starting an animation on a given GalleryView.
 */
package br.com.obtarix.util.view.animation;

import br.com.obtarix.util.view.imageview.GalleryView;

public interface InterfaceBitmapAnimator
{
    void startAnimator(GalleryView galleryView);
}
