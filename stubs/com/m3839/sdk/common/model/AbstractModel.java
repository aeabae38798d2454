// Stand-in for the 4399 (HYKB) login SDK's AbstractModel (com.m3839.sdk, not served here): a model bound to
// its presenter.
package com.m3839.sdk.common.model;

public abstract class AbstractModel<P> {
    public final String TAG = getClass().getSimpleName();
    public final P presenter;

    public AbstractModel(P presenter) {
        this.presenter = presenter;
    }
}
