/*
 * Shows one bundled text document chosen by the "id" extra. initViews reads "title" and "id", sets
 * the heading, and maps id 1, 2 or 3 to an asset file name that it passes to LoadDocumentTask.
 * That task reads the whole asset as UTF-8 on a background thread and puts the text into
 * contentText in onPostExecute. Any other id starts no task, so the content stays empty.
 */
package com.milatra.job.ui.my;

import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milatra.job.R;
import com.milatra.job.base.BaseActivity;

import lib.statusbar.StatusBarConfig;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SettingDocumentActivity extends BaseActivity {
	public ImageView backButton;
	public String title = "";
	public TextView titleText;
	public TextView contentText;
	/**
	 * Stays 0 when the intent has no extras; getInt also returns 0 for a missing key, which
	 * matches no document.
	 */
	public int docId = 0;
	public LinearLayout titleBar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initViews() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			title = bundle.getString("title");
			docId = bundle.getInt("id");
		}
		titleBar = findViewById(R.id.title_bar);
		StatusBarConfig statusBar = StatusBarConfig.with(this);
		statusBar.setLightStatusBar(true);
		statusBar.setTitleView(titleBar);
		statusBar.init();
		backButton=findViewById(R.id.back_button);
		titleText=findViewById(R.id.title);
		contentText=findViewById(R.id.content_text);
		titleText.setText(title);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		LoadDocumentTask loadDocumentTask = new LoadDocumentTask();
		if (docId==1) {
			loadDocumentTask.execute("pingtaixuzhi.txt");
		} else if (docId==2) {
			loadDocumentTask.execute("zhucexieyi.txt");
		}else if (docId==3) {
			loadDocumentTask.execute("yinsizhengce.txt");
		}

	}

	@Override
	public void initData() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_settingdocument;
	}

	public class LoadDocumentTask extends AsyncTask<String,String,String> {

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public String doInBackground(String... strings) {
			String res = "";
			try {
				// 获取AssetManager
				AssetManager am = getAssets();
				InputStream is = null;
				// 通过管理器打开文件并读取
				try {
					is = am.open(strings[0]);
					// The buffer is sized from available() and filled completely, then decoded as
					// UTF-8.
					int len = is.available();
					byte[] buffer = new byte[len];
					new DataInputStream(is).readFully(buffer);
					res = new String(buffer, "utf-8");

					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println(res);
			// If opening or reading fails, res is still "", so the page shows empty text instead
			// of an error.
			return res;
		}

		@Override
		public void onPostExecute(String s) {
			super.onPostExecute(s);
			// onPostExecute runs on the main thread, so the view can be updated here.
			contentText.setText(s);
		}

		@Override
		public void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
		}
	}

}
