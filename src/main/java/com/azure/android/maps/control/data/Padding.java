/*
 * Holds four integer padding values, all zero by default, with value-based equality and hashing.
 */
package com.azure.android.maps.control.data;

public class Padding {

    public int bottom;
    public int left;
    public int right;
    public int top;


    public Padding() {
        this.bottom = 0;
        this.left = 0;
        this.right = 0;
        this.top = 0;
    }

    /**
     * Arguments come in left, top, right, bottom order, the same order getAsArray returns,
     * although the fields are declared bottom first.
     */
    public Padding(int left, int top, int right, int bottom) {
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.top = top;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }

        if(obj == null || obj.getClass() != this.getClass()) {
            return false;
        }

        Padding that = (Padding)obj;
        return (that.bottom == this.bottom) && (that.left == this.left) && (that.right == this.right) && (that.top == this.top);
    }

    /**
     * Returns  array that is in order of left, top, right, bottom
     * @return returns a new array with padding values
     */
    public int[] getAsArray(){
        return new int[]{this.left, this.top, this.right, this.bottom};
    }

    @Override
    public int hashCode() {
        // Hashes in bottom, left, right, top order; each value is widened to double and its bit
        // pattern is folded to an int before the 31-multiplier combination, so equal paddings hash
        // alike, as equals requires.
        long v1 = Double.doubleToLongBits(this.bottom);
        long v2 = Double.doubleToLongBits(this.left);
        long v3 = Double.doubleToLongBits(this.right);
        long v4 = Double.doubleToLongBits(this.top);
        return ((((int) (v1 ^ (v1 >>> 32)) * 31 + (int) (v2 ^ (v2 >>> 32))) * 31
                + (int) (v3 ^ (v3 >>> 32))) * 31) + (int) (v4 ^ (v4 >>> 32));
    }

}
