// Stand-in for the 4399 (HYKB) login SDK's CloudLoginFragment (com.m3839.sdk, not served here): the fragment
// that would log in through the HYKB app; that app is not on this device, so a request gets no
// answer.
package com.m3839.sdk.login;

import android.app.Fragment;

public class CloudLoginFragment extends Fragment {
    public FragmentListener listener;

    public void requestLogin() {
    }

    public interface FragmentListener {
    }
}
