/*
 * Downloads a PDF from the "url" extra into a new file under a folder on external storage, then
 * renders that local file in a PDFView. onCreate reads the "url" and "title" extras, sets up the
 * title bar and heading, shows a loading dialog and then calls loadPdf. Both download callbacks
 * dismiss that dialog, and only a finished download goes on to render.
 */
package com.milatra.job.ui.my;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.milatra.job.R;

import net.garrobex.ApiHelper;
import net.garrobex.DownloadListener;
import com.milatra.job.util.LoadingDialogHelper;
import com.milatra.job.util.ToastHelper;
import lib.statusbar.StatusBarConfig;

import java.io.File;

public class PdfShowActivity extends AppCompatActivity {
	public String url = "";
	public String title = "";
	public LinearLayout titleBar;
	public ImageView backButton;
	public PDFView pdfView;
	public TextView titleText;
	/**
	 * The file name is the current time in milliseconds plus ".pdf", so each load writes a new
	 * file in this folder and never overwrites an earlier one.
	 */
	public String saveDir = Environment.getExternalStorageDirectory() + "/Paigongda/";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdfshow);

		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			url = bundle.getString("url");
			title = bundle.getString("title", "");
		}
		titleBar = findViewById(R.id.title_bar);
		StatusBarConfig statusBar = StatusBarConfig.with(this);
		statusBar.setLightStatusBar(true);
		statusBar.setTitleView(titleBar);
		statusBar.init();
		backButton = findViewById(R.id.back_button);
		pdfView = findViewById(R.id.pdfView);
		titleText = findViewById(R.id.title);
		// Only the exact extra "1" picks the first heading; any other value, including the empty
		// default, shows the second.
		if (title.equals("1")) {
			titleText.setText("业务合同");
		}else {
			titleText.setText("代办协议");
		}
		//加载状态窗口
		LoadingDialogHelper.show(PdfShowActivity.this);

		// The dialog is shown first because both callbacks set up in loadPdf dismiss it.
		loadPdf();
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}


	public final void loadPdf() {

		//直接访问网络资源
		DownloadListener downloadListener=new DownloadListener(saveDir, System.currentTimeMillis() + ".pdf"){
			@Override
			public void onSuccess(String filePath) {
				//文件下载完成，更新UI
				LoadingDialogHelper.dismiss();
				// Rendering starts from the downloaded local file, not the URL, so nothing is
				// shown until the download has finished.
				File file = new File(filePath);
				//调用第三方PDF插件继续加载
				PDFView.Configurator configurator = pdfView.fromFile(file);
				configurator.enableSwipe(true);
				configurator.swipeHorizontal(false);
				configurator.enableDoubletap(true);
				configurator.defaultPage(0);
				configurator.enableAnnotationRendering(true);
				configurator.password(null);
				configurator.load();
			}

			@Override
			public void onError(String error) {
				//文件下载失败，更新UI
				LoadingDialogHelper.dismiss();
				ToastHelper.show(PdfShowActivity.this, error);
			}

		};
		// Starts the download; the listener above receives the saved path or the error.
		ApiHelper.download(url,downloadListener);
	}


}
