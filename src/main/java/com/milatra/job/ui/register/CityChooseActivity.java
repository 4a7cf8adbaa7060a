/*
 * First step of the registration flow, whose only actions are going back or moving on to
 * ServiceChooseActivity. initViews binds the header, back button and "next" text, and wires a
 * click handler to each.
 */
package com.milatra.job.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milatra.job.R;
import com.milatra.job.base.BaseActivity;

import lib.statusbar.StatusBarConfig;

public class CityChooseActivity extends BaseActivity {
    public LinearLayout headerLayout;
    public ImageView backButton;
    public TextView nextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_choose;
    }

    @Override
    public void initViews() {
        headerLayout = findViewById(R.id.header_layout);
        backButton = findViewById(R.id.back_img);
        nextView = findViewById(R.id.next);
        StatusBarConfig statusBar = StatusBarConfig.with(this);
        statusBar.setLightStatusBar(true);
        statusBar.setTitleView(headerLayout);
        statusBar.init();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No city value is put in the Intent, so the next screen gets nothing chosen here.
                Intent intent = new Intent(CityChooseActivity.this,ServiceChooseActivity.class);
                startActivity(intent);
                // Finishing after the start removes this screen from the back stack, so Back from
                // ServiceChooseActivity skips it.
                finish();
            }
        });
    }


    @Override
    public void initData() {

    }
}
