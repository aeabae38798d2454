// Stand-in for the 4399 (HYKB) login SDK's anti-addiction UnionFcmParam (com.m3839.sdk.single, not served
// here): the game id and screen orientation of the check.
package com.m3839.sdk.single;

public final class UnionFcmParam {
    public final String gameId;
    public final int orientation;

    private UnionFcmParam(String gameId, int orientation) {
        this.gameId = gameId;
        this.orientation = orientation;
    }

    public static final class Builder {
        private String gameId;
        private int orientation;

        public Builder setGameId(String gameId) { this.gameId = gameId; return this; }
        public Builder setOrientation(int orientation) { this.orientation = orientation; return this; }

        public UnionFcmParam build() {
            return new UnionFcmParam(gameId, orientation);
        }
    }
}
