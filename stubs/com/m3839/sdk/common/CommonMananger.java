// Stand-in for the 4399 (HYKB) login SDK's CommonMananger (com.m3839.sdk, not served here): the application
// context, game id and orientation given at init, and whether init has succeeded.
package com.m3839.sdk.common;

import android.content.Context;

public final class CommonMananger {
    private static final CommonMananger INSTANCE = new CommonMananger();

    private Context context;
    private String gameId;
    private int orientation;
    private boolean initOk;

    private CommonMananger() {
    }

    public static CommonMananger getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String gameId, int orientation) {
        this.context = context.getApplicationContext();
        this.gameId = gameId;
        this.orientation = orientation;
    }

    public Context getContext() { return context; }
    public String getGameId() { return gameId; }
    public int getOrientation() { return orientation; }
    public boolean isInitOk() { return initOk; }
    public void setInitOk(boolean initOk) { this.initOk = initOk; }
}
