/*
 * Holds one shared int constant used for buff durations.
 */
package com.pelsalio.core.model.buff;

public final class BuffKt {
    /**
     * 永久性BUFF回合数
     */
    public static final int ETERNAL_BUFF_TURN = 99;
}
