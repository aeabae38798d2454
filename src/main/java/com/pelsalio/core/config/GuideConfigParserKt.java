/*
 * Holds one int constant naming a guide trigger timing value.
 */
package com.pelsalio.core.config;

public final class GuideConfigParserKt {

    public static final int GUIDE_TRIGGER_TIMING_EVENT_IDLE = 1;
}
