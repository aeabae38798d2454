// Stand-in for the charts library's BarChartData (me.renratra.views.charts, not served here): the
// bars of a bar chart, each a value, a colour and a label.
package me.renratra.views.charts.bar

import androidx.compose.ui.graphics.Color

data class BarChartData(val bars: List<Bar>) {
    data class Bar(val value: Float, val color: Color, val label: String)
}
