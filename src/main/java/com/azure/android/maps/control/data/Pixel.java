/*
 * Holds a screen point as long x and y values, gives the straight-line distance between two
 * points, and converts between arrays of points and two-element double arrays.
 */
package com.azure.android.maps.control.data;

public class Pixel {
    public long x;
    public long y;


    public Pixel(long x, long y) {
        this.x = x;
        this.y = y;
    }

    public static double getDistance(Pixel p1, Pixel p2){
        double dx = getX(p1) - getX(p2);
        double dy = getY(p1) - getY(p2);
        // Euclidean distance: points (0, 0) and (3, 4) give sqrt(9 + 16) = 5.
        return Math.sqrt(dx * dx + dy * dy);
    }

    public static long getX(Pixel p){
        return p.x;
    }

    public static long getY(Pixel p){
        return p.y;
    }

    public static Pixel[] toPixelArray(double[][] points) {
        if (points == null) {
            return null;
        }

        Pixel[] pixels = new Pixel[points.length];
        for (int i = 0; i < points.length; i++) {
            // Casting to long drops any fraction toward zero, so [2.9, -1.7] becomes (2, -1); null
            // entries stay null.
            if (points[i] != null) {
                // x at index 0, y at index 1
                pixels[i] = new Pixel((long)points[i][0], (long)points[i][1]);
            } else {
                pixels[i] = null;
            }
        }
        return pixels;
    }

    public static double[][] toPointsArray(Pixel[] pixels){
        if (pixels == null) {
            return null;
        }

        double[][] coordinates = new double[pixels.length][2];
        for(int i = 0; i < pixels.length; ++i){
            if(pixels[i] != null){
                // x at index 0, y at index 1
                double[] pn = new double[] {pixels[i].x, pixels[i].y};
                coordinates[i] = pn;
            }else{
                // A null pixel becomes an empty array here rather than null.
                coordinates[i] = new double[]{};
            }
        }

        return coordinates;
    }
}
