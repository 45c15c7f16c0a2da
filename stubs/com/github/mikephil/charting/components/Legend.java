// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no served repository carries.
// The chart's legend: a colour square and label for each data set colour.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
