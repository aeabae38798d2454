// Stand-in for the 4399 (HYKB) login SDK's anti-addiction AntiManager (com.m3839.sdk.anti, not served here):
// whether the play-time checks run, and the token they use.
package com.m3839.sdk.anti;

public final class AntiManager {
    private static final AntiManager INSTANCE = new AntiManager();

    public boolean running = true;
    public String antiToken;

    private AntiManager() {
    }

    public static AntiManager getInstance() {
        return INSTANCE;
    }

    public void stopAnti() {
        running = false;
    }

    public void resetAntiToken() {
        antiToken = null;
    }
}
