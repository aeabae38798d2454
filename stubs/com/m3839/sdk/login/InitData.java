// Stand-in for the 4399 (HYKB) login SDK's InitData (com.m3839.sdk, not served here): the init answer's
// data, and the maintenance text when the game is down.
package com.m3839.sdk.login;

import org.json.JSONObject;

public class InitData {
    public JSONObject data;
    public String maintenanceContent;

    public void parse(JSONObject object) {
        data = object;
    }
}
