// Stand-in for RootBeer (com.scottyab:rootbeer-lib, an AAR not served here): a device check that is
// not rebuilt; no check finds root on this host.
package com.scottyab.rootbeer;

import android.content.Context;

public class RootBeer {
    public RootBeer(Context context) {
    }

    public boolean checkForBinary(String filename) { return false; }
    public boolean checkForDangerousProps() { return false; }
    public boolean checkForRWPaths() { return false; }
    public boolean detectTestKeys() { return false; }
    public boolean checkSuExists() { return false; }
    public boolean checkForRootNative() { return false; }
    public boolean checkForMagiskBinary() { return false; }
}
