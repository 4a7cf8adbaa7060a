/*
 * The task centre's calls: the open task list with its filters, a task's detail and accepting a
 * task. The headers map carries X-Access-Token.
 */
package support.app.common.api;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface TaskApi {
    @FormUrlEncoded
    @POST("task/list")
    Call<String> getTaskList(@HeaderMap HashMap<String, String> headers, @FieldMap HashMap<String, Object> body);

    @FormUrlEncoded
    @POST("task/detail")
    Call<String> getTaskDetail(@HeaderMap HashMap<String, String> headers, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("task/accept")
    Call<String> acceptTask(@HeaderMap HashMap<String, String> headers, @FieldMap HashMap<String, String> map);
}
