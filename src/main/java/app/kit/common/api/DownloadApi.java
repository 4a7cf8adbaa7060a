/*
 * A streamed GET of a whole URL, for downloads written to a file as they arrive.
 */
package app.kit.common.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
