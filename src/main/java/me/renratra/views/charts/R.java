package me.renratra.views.charts;

public final class R {
    private R() {
    }
}
