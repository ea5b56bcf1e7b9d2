// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by Maven Central.
// Written from the project's callers only.
package com.github.mikephil.charting.components;

/** The chart's description (this stand-in draws none; callers only switch it off). */
public class Description extends ComponentBase {
}
