// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no served repository carries.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
