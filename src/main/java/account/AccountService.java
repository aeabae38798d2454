package account;

import app.upload.ApiResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspend-style methods: each either returns its result or suspends and later delivers the value
 * through the continuation.
 */
public interface AccountService {
    @Nullable Object fetchProfile(@NotNull Continuation<? super GameSave> continuation);
    @Nullable Object loadUserInfo(@NotNull Continuation<? super ApiResponse> continuation);
    @Nullable Object loadUserSettings(@NotNull Continuation<? super ApiResponse> continuation);
    @Nullable Object updateProfile(@NotNull GameSave save, @NotNull Continuation<? super Unit> continuation);
}
