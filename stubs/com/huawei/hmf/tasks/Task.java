/*
 * Stand-in for the image-segmentation kit, which no registry here serves: only the members that
 * app/cutout/segment calls. The "segmentation" keeps every pixel that differs from the top-left one.
 */
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of an asynchronous call. Each listener hears it once, whether added before or after it is known.
 */
public class Task<TResult> {

    public boolean complete;
    public TResult result;
    public Exception exception;
    public final List<OnSuccessListener<TResult>> successListeners = new ArrayList<>();
    public final List<OnFailureListener> failureListeners = new ArrayList<>();

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    public void setResult(TResult result) {
        synchronized (this) {
            this.result = result;
            complete = true;
        }
        for (OnSuccessListener<TResult> listener : successListeners) {
            listener.onSuccess(result);
        }
    }

    public void setException(Exception exception) {
        synchronized (this) {
            this.exception = exception;
            complete = true;
        }
        for (OnFailureListener listener : failureListeners) {
            listener.onFailure(exception);
        }
    }
}
