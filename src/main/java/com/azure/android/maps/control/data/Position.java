/*
 * Holds a geographic position as longitude, latitude and an elevation that defaults to 0, and
 * converts it to and from coordinate arrays and Android parcels. The arrays read by fromLatLng and
 * fromLatLngs put latitude first, while the toCoordinates methods write longitude first. areEqual
 * compares positions after normalizing and rounding, and is independent of the bit-exact hashCode.
 */
package com.azure.android.maps.control.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.azure.android.maps.control.MapMath;

public class Position implements android.os.Parcelable {

    private double longitude;
    private double latitude;
    private double elevation = 0;

    public Position(double longitude, double latitude){
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public Position(double longitude, double latitude, double elevation){
        this(longitude, latitude);
        this.elevation = elevation;
    }

    /**
     * Reads longitude, latitude and elevation in that order, which must match the write order in
     * writeToParcel or the fields get swapped.
     */
    public Position(Parcel parcel)
    {
        this.longitude = parcel.readDouble();
        this.latitude = parcel.readDouble();
        this.elevation = parcel.readDouble();
    }

    public Position(Position copyFrom) {
      this(copyFrom.longitude, copyFrom.latitude, copyFrom.elevation);
    }

    /**
     * Compares to six decimal places.
     */
    public static boolean  areEqual(Position p1, Position p2){
      return areEqual(p1, p2, 6);
    }

    public static boolean areEqual(Position p1, Position p2, int decPlaces) {
      if (p1 == null && p2 == null) {
        return true;
      } else if (p1 == null || p2 == null) {
        return false;
      }

      // Normalizes both positions, subtracts, scales by 10^decPlaces and rounds; with six places,
      // a latitude difference of 0.0000004 becomes 0.4, rounds to 0 and counts as equal, while
      // 0.0000006 rounds to 1 and does not.
      double shift = Math.pow(10, decPlaces);
      double latAbsDiff =
          Math.round((MapMath.normalizeLatitude(p1.getLatitude()) -
              MapMath.normalizeLatitude(p2.getLatitude())) * shift) / shift;
      double lngAbsDiff =
          Math.round((MapMath.normalizeLongitude(p1.getLongitude()) -
              MapMath.normalizeLongitude(p2.getLongitude())) * shift) / shift;

      // A longitude difference of exactly 360 after rounding is also accepted as equal.
      return latAbsDiff == 0 && (lngAbsDiff == 0 || lngAbsDiff == 360);
    }

    /**
     * Creates a Position object from a double array in format [latitude, longitude, elevation].
     * @param array An array in format [latitude, longitude, elevation].
     * @return A Position based on the values provided in the array.
     */
    public static Position fromLatLng(double[] array) {
        // Needs at least two values; in an array longer than three, the extra values are ignored.
        if (array.length < 2) {
            throw new IllegalArgumentException("there must be 2 or 3 elements in array");
        }

        // Index 0 is latitude and index 1 longitude, so [47.6, -122.3] gives longitude -122.3 and
        // latitude 47.6.
        Position pos = new Position(array[1], array[0]);
        if (array.length >= 3) {
            pos.setElevation(array[2]);
        }

        return pos;
    }

    public static Position[] fromLatLngs(double[][] coordinates){
        if(coordinates.length <= 0){
            return new Position[0];
        }

        Position[] retVal = new Position[coordinates.length];
        for(int i = 0; i < coordinates.length; ++i){
            double[] coordinate = coordinates[i];
            // Null entries and entries with fewer than two values leave a null slot in the result;
            // values past the third are ignored.
            if(coordinate != null){
                if(coordinate.length >= 3)
                {
                    // Latitude at index 0, Longitude at index 1, Elevation at index 2
                    retVal[i] = new Position(coordinate[1], coordinate[0], coordinate[2]);
                }
                else if(coordinate.length == 2)
                {
                    // Latitude at index 0, Longitude at index 1
                    retVal[i] = new Position(coordinate[1], coordinate[0]);
                }
            }
        }

        return retVal;
    }

  public static double[] toCoordinates(Position pos) {
    if (pos != null) {
      double elev = pos.getElevation();
      double lng = pos.getLongitude();
      double lat = pos.getLatitude();

      // An elevation of exactly 0, including the default, is left out, giving two values; any
      // other elevation gives three.
      if (elev == 0) {
        return new double[]{lng, lat};
      } else {
        return new double[]{lng, lat, pos.getElevation()};
      }
    } else {
      // A null position yields an empty array rather than null.
      return new double[]{};
    }
  }

    public static double[][] toCoordinatesArray(Position[] coordinates){
        // Unlike toCoordinates, every non-null entry gets all three values, including an elevation
        // of 0; null entries become empty arrays.
        double[][] retVal = new double[coordinates.length][3];
        for(int i = 0; i < coordinates.length; ++i){
            if(coordinates[i] != null){
                // Longitude at index 0, Latitude at index 1, Elevation at index 2
                double[] pn = new double[] { coordinates[i].getLongitude(), coordinates[i].getLatitude(), coordinates[i].getElevation() };
                retVal[i] = pn;
            }else{
                retVal[i] = new double[]{};
            }
        }

        return retVal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getElevation() {
        return elevation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int hashCode() {
        // Folds each double's bit pattern to an int and combines them with a multiplier of 31,
        // over longitude, latitude and elevation in that order.
        long v1 = Double.doubleToLongBits(this.longitude);
        long v2 = Double.doubleToLongBits(this.latitude);
        long v3 = Double.doubleToLongBits(this.elevation);
        return ((((int) (v1 ^ (v1 >>> 32)) * 31) + (int) (v2 ^ (v2 >>> 32))) * 31)
            + (int) (v3 ^ (v3 >>> 32));
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double[] toCoordinates(){
        double elev = getElevation();
        double lng = getLongitude();
        double lat = getLatitude();

        if(elev == 0.0) {
            return new double[] { lng, lat };
        } else {
            return new double[] { lng, lat, getElevation() };
        }
    }

    @Override
    public String toString() {
      return "Position [longitude=" + longitude + ", " + "latitude=" + latitude + ", "
          + "elevation=" + elevation + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeDouble(this.longitude);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.elevation);
    }

    /**
     * Lets Android rebuild Position objects and arrays from a parcel through the parcel
     * constructor.
     */
    public static final Creator<Position> CREATOR = new Creator<Position>() {

        @Override
        public Position createFromParcel(Parcel parcel) {
            return new Position(parcel);
        }

        @Override
        public Position[] newArray(int size) {
            return new Position[size];
        }
    };
}
