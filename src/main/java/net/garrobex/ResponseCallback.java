/*
 * Delivers either a result of type T or the Throwable that ended the request.
 */
package net.garrobex;

public interface ResponseCallback<T> {
    void onError(Throwable throwable);
    void onSuccess(T t);
}
