/*
 * A GET of a whole URL whose body is read as a string.
 */
package app.kit.common.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface StringApi {
    @GET
    Call<String> fetch(@Url String url);
}
