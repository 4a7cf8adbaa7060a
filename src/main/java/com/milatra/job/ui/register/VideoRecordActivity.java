/*
 * Records a video of the user, at most 30 seconds long, reading a declaration built from their
 * member name. The recording goes to an mp4 file on external storage, and its path is then passed
 * to VideoBindActivity. The record button toggles state: starting builds a new MediaRecorder,
 * opens the camera, configures and starts the recorder, and starts the chronometer. A second
 * press, or a chronometer tick past 30 s, calls stopRecording. camera, mediaRecorder, recording
 * and filePath are shared by all the listeners. The surface callback and onDestroy release the
 * camera.
 */
package com.milatra.job.ui.register;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.milatra.job.MyApplication;
import com.milatra.job.R;
import com.milatra.job.base.BaseActivity;

import lib.statusbar.StatusBarConfig;
import app.common.core.dialog.TipDialog;

import java.io.File;
import java.io.IOException;

public class VideoRecordActivity extends BaseActivity {

    //相机对象
    public Camera camera;
    public ImageView backButton;
    //视频录制对象
    public MediaRecorder mediaRecorder;
    public TextView recordButton,declarationText,nextButton;
    /**
     * True from the start of a recording until it is stopped; the next button refuses to continue
     * while it is set.
     */
    public boolean recording = false;
    public SurfaceView previewSurface;
    public SurfaceHolder surfaceHolder;
    /**
     * Null until startRecording builds the output path, and again once a take fails; the next
     * button checks this before moving on.
     */
    public String filePath;
    public Chronometer timer;
    public LinearLayout titleBar;

    /**
     * Shown once at the end of initViews; it can't be cancelled, and confirming only dismisses it.
     */
    public final void showTipDialog() {
        TipDialog dialog = new TipDialog(this);
        dialog.setCancelable(false);
        dialog.setOnConfirmListener(new TipDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * 开始计时
     */
    public final void startTimer() {
        // Resetting the base to now makes the tick listener's elapsed time start at zero for each
        // recording.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
    }

    /**
     * 停止录制
     */
    public void stopRecording() {
        // MediaRecorder.stop throws IllegalStateException if the recorder never started, for
        // example when prepare failed, and a RuntimeException if the take holds no data yet. The
        // catch drops that take's file, so next asks for a new take, and swaps in a fresh
        // recorder so that release below still has an object to act on. The field ends up null,
        // so a second call does nothing to the recorder.
        if (mediaRecorder != null) {
            try{
                mediaRecorder.stop();
            } catch (RuntimeException ex) {
                if (filePath != null) new File(filePath).delete();
                filePath = null;
                mediaRecorder = null;
                mediaRecorder = new MediaRecorder();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (timer != null){
            timer.stop();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop recording and release resources
        stopRecording();
        // The recorder is released before the camera it was using.
        releaseCamera();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        SharedPreferences sp =getSharedPreferences("job", Context.MODE_PRIVATE);
        sp.getString("token","");
        titleBar = findViewById(R.id.title_bar);
        StatusBarConfig config = StatusBarConfig.with(this);
        config.setLightStatusBar(true);
        config.setTitleView(titleBar);
        config.init();

        backButton = findViewById(R.id.left_btn);
        timer = findViewById(R.id.chronometer);
        // With "%s" the chronometer shows only the elapsed time, in MM:SS form.
        timer.setFormat("%s");
        recordButton = findViewById(R.id.record_button);
        declarationText = findViewById(R.id.declarationTxt);
        nextButton = findViewById(R.id.next_btn);
        previewSurface = findViewById(R.id.camera_preview_surface);
        surfaceHolder = previewSurface.getHolder();
        // stopRecording nulls this field, so the record button builds a new recorder before each
        // take.
        mediaRecorder = new MediaRecorder();
        declarationText.setText("我叫"+MyApplication.currentUser.getMemberName() + "，\n我自愿委托示例代理机构\n代表我全权办理个体工商户注册，变更，注销等所有相关业务。");

        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(recording){
                    // 结束录制
                    recording = false;
                    // Re-locks the camera that startRecording unlocked for the recorder, unless
                    // surfaceDestroyed has already released it.
                    if (camera != null) camera.lock();
                    stopRecording();
                    recordButton.setText("重新录制");
                }else {
                    //开始录制
                    recording = true;
                    recordButton.setText("正在录制中,再次点击结束录制");
                    if (mediaRecorder != null) mediaRecorder.release();
                    mediaRecorder = new MediaRecorder();
                    // The order matters: startRecording needs both the new recorder and an open
                    // camera, and the timer starts only after the recorder has been started. The
                    // camera held since the preview is released before it is opened again.
                    releaseCamera();
                    startCamera();
                    startRecording();
                    startTimer();
                }
            }
        });
        //录像呈现
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // The latest holder is kept so that startCamera and startRecording attach to the
                // current surface.
                VideoRecordActivity.this.surfaceHolder = holder;
            }
            public void surfaceCreated(SurfaceHolder holder) {
                VideoRecordActivity.this.surfaceHolder = holder;
            }
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Once the surface is gone, the holder is nulled and the camera is freed.
                VideoRecordActivity.this.surfaceHolder = null;
                releaseCamera();
            }
        });
        //打开相机预览
        startCamera();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Milliseconds since startTimer set the base. For example, a tick 31 s in gives
                // 31000 > 30000, which stops recording; this matches the recorder's 30 s
                // setMaxDuration.
                long elapsedMillis = SystemClock.elapsedRealtime() - chronometer.getBase();
                if (elapsedMillis > 30 * 1000) {
                    // 大于30s就停止计时
                    recording = false;
                    stopRecording();
                    recordButton.setText("重新录制");
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recording) {
                    Toast.makeText(VideoRecordActivity.this, "请先暂停录制", Toast.LENGTH_SHORT).show();
                } else {
                    // A take that failed has had its path dropped, so only a recorded take passes
                    // this check.
                    if (filePath != null && filePath.length() >  0){

                        Intent intent = new Intent(VideoRecordActivity.this, VideoBindActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("path", filePath);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(VideoRecordActivity.this, "录制视频失败，请重新录制", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });


        showTipDialog();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_videorecord;
    }


    /**
     * 是否有SDcard
     */
    public final boolean isSdCardMounted() {
        // External storage counts as present only when its state is exactly MEDIA_MOUNTED.
        String sdState = Environment.getExternalStorageState();
        if (sdState.equals(Environment.MEDIA_MOUNTED)) {// SD卡已安装
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取sdcard路径
     */
    public String getSdCardPath() {
        // Returns null when storage is not mounted.
        String sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory().toString();
        }
        return sdDir;
    }


    /**
     * Opens the camera, rotates the preview by 90 degrees for portrait display and binds it to the
     * current surface holder. A failure to attach the preview is only logged, and startPreview is
     * still called.
     */
    public final void startCamera() {
        //获取相机对象
        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);// 默认打开前摄像头
        camera.setDisplayOrientation(90);
        camera.cancelAutoFocus();
        try {
            //设置预览显示
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException exception) {
            Log.e("camera", "preview failed.");
            exception.printStackTrace();
        }

        camera.startPreview();

    }

    /**
     * 释放相机
     */
    public final void releaseCamera() {
        // The camera is locked before release to take it back from any recorder. It is nulled so
        // that later calls from onDestroy or surfaceDestroyed do nothing.
        if (camera != null) {
            camera.lock();
            camera.release();
            camera = null;
        }
    }

    /**
     * MediaRecorder requires this order: unlock the camera before setCamera, set the sources
     * before the output format, and set the encoders after it. The output file must be set before
     * prepare. The bit rate works out to 1 * 1024 * 1024 = 1,048,576 bits per second, and hint 270
     * rotates the saved video to match the portrait front-camera view.
     */
    public void startRecording() {
        //解除锁定
        camera.unlock();

        mediaRecorder.setCamera(camera);

        //配置音频源
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        //配置视频源
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        //设置音频编码
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        //设置视频编码
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.MPEG_4_SP);
        // 设置最大录制时间，单位毫秒
        mediaRecorder.setMaxDuration(30 * 1000);
        // 设置视频质量
        mediaRecorder.setVideoEncodingBitRate(1 * 1024 * 1024);

        // 设置正在录像的显示角度
        mediaRecorder.setOrientationHint(270);

        // Returning here skips setOutputFile and prepare, so the recorder never starts and a later
        // stop takes the IllegalStateException path; the earlier take's path is dropped first.
        if (!isSdCardMounted()) {
            Log.e("videoRecorder", "未找到SD卡!");
            filePath = null;
            return;
        }
        filePath = getSdCardPath();
        if (filePath != null) {
            File file = new File(filePath + "/paigongda");
            if (!file.exists()) {
                file.mkdir();
            }
            // The result is the storage root, then the folder, then "/<current millis>.mp4", so
            // each take gets a new file.
            filePath = file+ "/" + System.currentTimeMillis() + ".mp4";
        }
        mediaRecorder.setOutputFile(filePath);
        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());

        try {
            // If prepare or start fails, the error is only printed; recording stays true and the
            // button still reads as recording, so the user's stop reaches stopRecording, whose
            // catch drops this take's file.
            mediaRecorder.prepare();
            mediaRecorder.start();
        }catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
