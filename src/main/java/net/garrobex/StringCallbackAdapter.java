/*
 * Maps the two outcomes of a Callback<String> onto a StringResponseCallback. When response.isSuccessful() is true,
 * body() goes to onSuccess; otherwise the text from errorBody().string() is wrapped in a Throwable for onError,
 * or the IOException that reading it threw goes to onError.
 */
package net.garrobex;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StringCallbackAdapter implements Callback<String> {
    public StringResponseCallback callback;

    public StringCallbackAdapter(StringResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            try {
                callback.onError(new Throwable(response.errorBody().string()));
            } catch (IOException e) {
                e.printStackTrace();
                callback.onError(e);
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        callback.onError(t);
    }


}
