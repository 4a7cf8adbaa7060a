/*
 * Maps the two outcomes of a d_2<String> onto a StringResponseCallback. When response.e() is true,
 * a() goes to onSuccess; otherwise the text from d().N() is wrapped in a Throwable for onError.
 */
package net.garrobex;

import java.io.IOException;

import m.b;
import m.d_2;
import m.p;

public class StringCallbackAdapter implements d_2<String> {
    public StringResponseCallback callback;

    public StringCallbackAdapter(StringResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b<String> call, p<String> response) {
        if (response.e()) {
            callback.onSuccess(response.a());
        } else {
            try {
                callback.onError(new Throwable(response.d().N()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void b(b<String> call, Throwable t) {
        callback.onError(t);
    }


}
