/*
 * Immutable hour, minute and second value; the constructor reduces each part by remainder.
 */
package br.com.obtarix.util.view.time;

/**
 * A time of day: hour (0-23), minute and second.
 */
public class Timepoint {

    public enum TYPE {
        HOUR,
        MINUTE,
        SECOND
    }

    private final int hour;
    private final int minute;
    private final int second;

    public Timepoint(int hour, int minute, int second) {
        // Java's % keeps the sign: 25 gives 1, 60 for minutes gives 0, but -1 stays -1.
        this.hour = hour % 24;
        this.minute = minute % 60;
        this.second = second % 60;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
