// Stand-in for Google Play services' Task: it is complete when made, with a result or an exception,
// and calls each listener it is given at once.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {
	private final T result;
	private final Exception exception;

	public Task(T result, Exception exception) {
		this.result = result;
		this.exception = exception;
	}

	public boolean isSuccessful() {
		return exception == null;
	}

	public Exception getException() {
		return exception;
	}

	public T getResult() {
		if (exception != null) throw new RuntimeException(exception);
		return result;
	}

	public <X extends Throwable> T getResult(Class<X> type) throws X {
		if (type.isInstance(exception)) throw type.cast(exception);
		return getResult();
	}

	public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
		listener.onComplete(this);
		return this;
	}

	public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
		if (isSuccessful()) listener.onSuccess(result);
		return this;
	}

	public Task<T> addOnFailureListener(OnFailureListener listener) {
		if (!isSuccessful()) listener.onFailure(exception);
		return this;
	}
}
