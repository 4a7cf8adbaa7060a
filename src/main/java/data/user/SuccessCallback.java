/*
 * Single-method callback that receives a result value; UserRepository passes it the loaded user
 * list.
 */
package data.user;

public interface SuccessCallback<T> {
    void onSuccess(T t);
}
