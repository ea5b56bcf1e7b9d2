package com.azure.android.maps.control.data;

/**
 * Defines position of light source in spherical coordinates.
 */
public class LightPosition {

  public float radialCoordinate;
  public float azimuthalAngle;
  public float polarAngle;

  /**
   *
   * @param radialCoordinate Distance from the origin of the light source.
   * @param azimuthalAngle Horizontal angle in degrees of the light source around the position of origin.
   * @param polarAngle Vertical angle in degrees of the light source around the position of origin.
   */
  public LightPosition(float radialCoordinate, float azimuthalAngle, float polarAngle) {
    this.radialCoordinate = radialCoordinate;
    this.azimuthalAngle = azimuthalAngle;
    this.polarAngle = polarAngle;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null || obj.getClass() != this.getClass()) {
      return false;
    }

    LightPosition that = (LightPosition)obj;
      // Exact float comparison of all three coordinates. The class must match exactly, so a
      // subclass instance is never equal to a LightPosition.
      return (that.radialCoordinate == radialCoordinate) && (that.azimuthalAngle == azimuthalAngle)
          && (that.polarAngle == polarAngle);
  }

  // hashcode function - overridden
  @Override
  public int hashCode() {
    // Each float is widened to double, and its 64 bits are folded into 32 by XOR of the two
    // halves. The three results are then combined with multiplier 31.
    long v1 = Double.doubleToLongBits(radialCoordinate);
    long v2 = Double.doubleToLongBits(azimuthalAngle);
    long v3 = Double.doubleToLongBits(polarAngle);
    return ((((int) (v1 ^ (v1 >>> 32)) * 31) + (int) (v2 ^ (v2 >>> 32))) * 31)
        + (int) (v3 ^ (v3 >>> 32));
  }

}
