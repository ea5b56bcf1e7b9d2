/*
 * Parcelable value pairing a calendar commitment with its Subordinado, so a whole event can travel
 * in intent extras, as CreateEventActivity does with its request and result.
 */
package br.com.obtarix.compromisso.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.db.Subordinado;

import java.util.Calendar;

/**
 * A commitment of a subordinate shown on the calendar: id, title, date and time, marker color and
 * whether it is done.
 */
public class Event implements Parcelable {

    private String mID;
    private String mTitle;
    /**
     * Must be non-null for writeToParcel; getDate hands out this same Calendar, so changing it
     * changes the event.
     */
    private Calendar mDate;
    private int mColor;
    private boolean isCompleted;
    private Subordinado subordinado;

    public Event(String id, String title, Calendar date, int color, boolean isCompleted, Subordinado subordinado) {
        this.mID = id;
        this.mTitle = title;
        this.mDate = date;
        this.mColor = color;
        this.isCompleted = isCompleted;
        this.subordinado = subordinado;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: id, title, millis, color,
     * completed byte, subordinado; changing one side alone misreads every field after it.
     */
    protected Event(Parcel in) {
        mID = in.readString();
        mTitle = in.readString();
        // Only the instant in millis is parceled, so the rebuilt Calendar takes the reading side's
        // default time zone and locale.
        mDate = Calendar.getInstance();
        mDate.setTimeInMillis(in.readLong());
        mColor = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 written in writeToParcel.
        isCompleted = in.readByte() != 0;
        subordinado = in.readParcelable(Subordinado.class.getClassLoader());
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mID);
        dest.writeString(mTitle);
        dest.writeLong(mDate.getTimeInMillis());
        dest.writeInt(mColor);
        dest.writeByte((byte) (isCompleted ? 1 : 0));
        dest.writeParcelable(subordinado, flags);
    }

    public String getID() {
        return mID;
    }

    public String getTitle() {
        return mTitle;
    }

    public Calendar getDate() {
        return mDate;
    }

    public int getColor() {
        return mColor;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public Subordinado getSubordinado() {
        return subordinado;
    }
}
