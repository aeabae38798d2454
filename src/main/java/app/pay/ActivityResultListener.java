package app.pay;

import android.content.Intent;

import org.jetbrains.annotations.Nullable;

public interface ActivityResultListener {
    /**
     * requestCode is the one passed when the activity was started; intent may be null.
     */
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent);
}
