// Stand-in for the charts library's PieChartData (me.renratra.views.charts, not served here): the
// slices of a pie chart, each a value and its colour.
package me.renratra.views.charts.pie

import androidx.compose.ui.graphics.Color

data class PieChartData(val slices: List<Slice>) {
    data class Slice(val value: Float, val color: Color)
}
