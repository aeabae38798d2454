// Stand-in for the 4399 (HYKB) login SDK's NetworkBadDialog (com.m3839.sdk, not served here): tells that the
// network is down.
package com.m3839.sdk.common.dialog;

import com.m3839.sdk.common.ResourceIds;

public class NetworkBadDialog extends TipDialog {
    @Override
    public void initUI() {
        super.initUI();
        if (content == null) {
            setContent(activity.getString(ResourceIds.string.hykb_common_network_bad));
        }
        if (confirm == null) {
            setConfirm(activity.getString(android.R.string.ok));
        }
    }
}
