/*
 * Contract for an observable list of items that is persisted under a storage key with a kotlinx
 * serializer. It carries item merge and equality functions, change tracking, and explicit load,
 * save and reset steps.
 */
package app.store;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SavableList<T> {
    void add(@NotNull T item);
    void addAll(@NotNull List<? extends T> items);
    /**
     * This is the compiled form of a Kotlin suspend function: the Continuation resumes the caller
     * when loading completes.
     */
    @Nullable
    Object load(@NotNull Continuation<? super Unit> continuation);
    @NotNull
    String getStorageKey();

    @NotNull
    KSerializer<T> getSerializer();

    @NotNull
    Function2<T, T, T> getMerger();
    boolean hasChanges();
    void remove(@NotNull T t);
    void setUnNew();
    void reset();

    @NotNull
    Function2<T, T, Boolean> getEquality();
    void save();

    @NotNull
    SnapshotStateList<T> getData();
}
