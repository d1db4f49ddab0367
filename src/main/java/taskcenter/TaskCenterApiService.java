package taskcenter;

import com.zalralio.h_doctor.taskcenter.bean.TaskConditionByCodeRequest;
import com.zalralio.h_doctor.taskcenter.bean.TaskConditionByCodeResponse;
import com.zalralio.h_doctor.taskcenter.bean.TaskDoneMissionRequest;
import com.zalralio.h_doctor.taskcenter.bean.TaskDoneMissionResponse;
import com.zalralio.h_doctor.ui.fragment.worktab.network.LambGenerateShareRequest;
import com.zalralio.h_doctor.ui.fragment.worktab.network.LambGenerateShareResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @desc 任务中心接口 (RetrofitClient.getTaskCenterApiService). The share path is the one
 * LambGenerateShareRequest names; the two task paths sit beside it under the same service.
 */
public interface TaskCenterApiService {

    /** 按任务码查询完成条件 */
    @POST("lamb/task/getConditionByCode")
    Observable<TaskConditionByCodeResponse> getConditionByCode(@Body TaskConditionByCodeRequest postData);

    /** 完成任务 */
    @POST("lamb/task/doneMission")
    Observable<TaskDoneMissionResponse> doneMission(@Body TaskDoneMissionRequest postData);

    /** 分享上报 */
    @POST("lamb/share/generateShare")
    Observable<LambGenerateShareResponse> generateShare(@Body LambGenerateShareRequest postData);
}
