/*
 * Declares a bridge that registers named handlers, each a block taking a Continuation, and sends
 * plain string messages.
 */
package app.ads;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface NativeBridge {
    void callHandler(@NotNull String name, @NotNull Function1<? super Continuation<? super Unit>, ? extends Object> block);

    void sendMessage(@NotNull String message);
}
