package com.calvovex.owt.base;

/**
 * The callback class for notifying the
 * success and failure of the action.
 *
 */
public interface ActionCallback<T>  {

    /**
     * Called when the action succeeded.
     */
    public void onSuccess(T result);

    /**
     * Called when the action failed.
     */
    public void onFailure(OwtError error);
}
