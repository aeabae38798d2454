// Stand-in for the 4399 (HYKB) login SDK's anti-addiction UnionFcmUser (com.m3839.sdk.single, not served
// here): the user the anti-addiction check passed.
package com.m3839.sdk.single;

public class UnionFcmUser {
    private final String userId;
    private final String nick;

    public UnionFcmUser(String userId, String nick) {
        this.userId = userId;
        this.nick = nick;
    }

    public String getUserId() { return userId; }
    public String getNick() { return nick; }
}
