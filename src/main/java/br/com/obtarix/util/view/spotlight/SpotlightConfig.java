/*
 * Holds the three colours that SpotlightSequence reads each time it builds an overlay: the overlay
 * background, the title text and the description text, each as a packed int colour.
 */
package br.com.obtarix.util.view.spotlight;

/**
 * Look of the spotlight tour: overlay, title and description colours.
 */
public class SpotlightConfig {

    /**
     * SpotlightSequence paints the whole full-screen overlay with this value.
     */
    private int maskColor = 0xCC000000;
    private int headingTvColor = 0xFFFFFFFF;
    /**
     * SpotlightSequence uses white instead when this is set to 0.
     */
    private int subHeadingTvColor = 0xFFEEEEEE;

    public int getMaskColor() {
        return maskColor;
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public int getHeadingTvColor() {
        return headingTvColor;
    }

    public void setHeadingTvColor(int headingTvColor) {
        this.headingTvColor = headingTvColor;
    }

    public int getSubHeadingTvColor() {
        return subHeadingTvColor;
    }

    public void setSubHeadingTvColor(int subHeadingTvColor) {
        this.subHeadingTvColor = subHeadingTvColor;
    }
}
