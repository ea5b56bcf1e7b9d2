/*
 * Declares what an implementer must provide: vibration, 24-hour and dark-theme flags, an accent
 * color, range and AM/PM availability checks, and rounding of Timepoint values by type.
 */
package br.com.obtarix.util.view.time;

public interface TimePickerController{
    void tryVibrate();
    boolean is24HourMode();
    boolean isThemeDark();
    int getAccentColor();
    boolean isOutOfRange(Timepoint time, int index);
    Timepoint roundToNearest(Timepoint time, Timepoint.TYPE type);
    boolean isAmDisabled();
    boolean isPmDisabled();
}
