/*
 * Holds a horizontal and vertical offset as a pair of long values, with value-based equality and
 * hashing.
 */
package com.azure.android.maps.control.data;

public class Offset {

    public long x;
    public long y;


    public Offset(long xx, long yy) {
        this.x = (int)xx;
        this.y = (int)yy;
    }
    
    public static long getHorizontalOffset(Offset offset){
        return offset.x;
    }

    public static long getVerticalOffset(Offset offset){
        return offset.y;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
          return true;
        }

        if(obj == null || obj.getClass() != this.getClass()) {
            return false;
        }

        Offset that = (Offset)obj;
        return (that.x == this.x) && (that.y == this.y);
    }

    @Override
    public int hashCode() {
        // Each coordinate is widened to double and its bit pattern is folded to an int, then the
        // two are combined with a multiplier of 31, so equal offsets hash alike.
        long v1 = Double.doubleToLongBits(this.x);
        long v2 = Double.doubleToLongBits(this.y);
        return ((int) (v1 ^ (v1 >>> 32)) * 31) + (int) (v2 ^ (v2 >>> 32));
    }


}
