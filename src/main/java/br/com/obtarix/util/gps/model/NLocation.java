/*
 * Carries a location, a flag saying whether there is one, and a text for the screen, and can
 * travel in a Bundle as a Parcelable. GoogleApiHelper.getNLocation builds it with the
 * three-argument constructor. The Parcel constructor reads the fields in the exact order
 * writeToParcel writes them (flag byte, Location, message), so the two must change together.
 */
package br.com.obtarix.util.gps.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The last device location: isLocation false (with a message) when there is no fix.
 */
public class NLocation implements Parcelable {

    private boolean isLocation;
    private Location location;
    private String mensagem;

    public NLocation() {
    }

    public NLocation(boolean isLocation, Location location, String mensagem) {
        this.isLocation = isLocation;
        this.location = location;
        this.mensagem = mensagem;
    }

    public boolean getIsLocation() {
        return isLocation;
    }

    public void setIsLocation(boolean isLocation) {
        this.isLocation = isLocation;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    // Parcelable: the order client list passes the location to ClientePedidoFragment as an argument.
    protected NLocation(Parcel in) {
        // The flag travels as one byte, 1 for true and 0 for false.
        isLocation = in.readByte() != 0;
        // Location's class loader lets the Parcel rebuild it; a null location written by
        // writeParcelable comes back as null.
        location = in.readParcelable(Location.class.getClassLoader());
        mensagem = in.readString();
    }

    public static final Creator<NLocation> CREATOR = new Creator<NLocation>() {
        @Override
        public NLocation createFromParcel(Parcel in) {
            return new NLocation(in);
        }

        @Override
        public NLocation[] newArray(int size) {
            return new NLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isLocation ? 1 : 0));
        dest.writeParcelable(location, flags);
        dest.writeString(mensagem);
    }
}
