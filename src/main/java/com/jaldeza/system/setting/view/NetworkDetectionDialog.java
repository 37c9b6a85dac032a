/*
 * Shows a square dialog where the user picks a board controller from a spinner. On OK, the dialog
 * writes two of that controller's values to system properties and reports the chosen name. The
 * spinner is filled from the boardInfo names and preselected with nameByNum when it is present.
 * The item listener stores the position in index, and the OK handler uses it to pick from both the
 * controller list and the name list. An image file on external storage, if it exists, is shown and
 * can be opened in an external viewer by tapping it. Cancel and every failed check on OK dismiss
 * without calling back.
 */
package com.jaldeza.system.setting.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import com.jaldeza.system.base.view.BaseDialog;
import com.jaldeza.system.setting.R;
import com.jaldeza.system.setting.entity.BoardInfo;
import com.jaldeza.system.setting.entity.Controler;

import java.io.File;
import java.util.List;

public class NetworkDetectionDialog extends BaseDialog {

	private Context mContext;
	private CallBack callBack;
	private BoardInfo boardInfo;
	private String nameByNum;

	public NetworkDetectionDialog(Context context,String nameByNum, BoardInfo boardInfo, int themeResId,
			CallBack callBack) {
		super(context, themeResId);
		this.mContext = context;
		this.nameByNum = nameByNum;
		this.boardInfo = boardInfo;
		this.callBack = callBack;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Point point = new Point();

		Window window = getWindow();
		WindowManager windowManager = window.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		display.getSize(point);

		// The shorter display side is used, so the square fits in either orientation. For example,
		// a 1920x1080 display gives 1080 and a 756-pixel side.
		int getwidth = getwidth(point);
		View mView = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_detection_network, null);
		// square dialog, 70% of the shorter screen side
		int windowSide = (int) (getwidth * 0.7);
		setContentView(mView, new ViewGroup.LayoutParams(windowSide, windowSide));
		initView(mView);
	}

	private int getwidth(Point point) {
		return Math.min(point.x, point.y);
	}

	/**
	 * This is the last spinner position selected. It stays -1 until onItemSelected runs, and OK
	 * treats -1 as no choice.
	 */
	private int index = -1;

	private void initView(View mView) {
		ImageView imageView = (ImageView) mView
				.findViewById(R.id.detection_network_pic_iv);
		final Spinner spinner = (Spinner) mView
				.findViewById(R.id.detection_network_num_sp);
		Button cancelButton = (Button) mView
				.findViewById(R.id.detection_network_cancle_btn);
		Button okButton = (Button) mView
				.findViewById(R.id.detection_network_ok_btn);

		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/shilitu.png";
		final File pngfile = new File(path);
		// Without the file, the image view keeps its layout default and tapping it does nothing.
		if (pngfile.exists()) {
			imageView.setImageBitmap(BitmapFactory.decodeFile(path));
		}

		final List<Controler> controlers = boardInfo.getControlers();
		final List<String> names = boardInfo.getNames();
		// The spinner items follow the order of names, so spinner position i shows names.get(i).
		String[] items = names.toArray(new String[names.size()]);
		spinner.setAdapter(new ArrayAdapter<String>(mContext,
				R.layout.simple_list_item, items));
		// The contains check ensures getPosition finds a match, so setSelection never receives -1.
		if (names.size() > 0 && names.contains(nameByNum)) {
			int position = getPosition(nameByNum, names);
			spinner.setSelection(position);
		}

		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (pngfile.exists()) {
					if (Build.VERSION.SDK_INT >= 24) {
						StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
						StrictMode.setVmPolicy(builder.build());
					}
					Uri uri = Uri.fromFile(pngfile);
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					// NEW_TASK lets startActivity work even when mContext is not an Activity
					// context.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					intent.setDataAndType(uri, "image/*");
					mContext.startActivity(intent);
				}
			}
		});

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// This position indexes both controlers and names, so the two lists must share
				// the same order.
				index = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// index comes from the spinner, and a value of -1 means nothing was selected,
				// which only closes the dialog.
				Controler controler = index < 0 ? null : controlers.get(index);
				if (controler == null) {
					dismiss();
					return;
				}
				List<com.jaldeza.system.setting.entity.Integer> integers = controler
						.getIntegers();
				// Exactly two entries are required. The first is written to
				// persist.4g.reset_io_num and the second to persist.4g.reset_io_level. Any other
				// count, or a null list, only dismisses the dialog.
				if (integers == null || integers.size() != 2) {
					dismiss();
					return;
				}
				String num = integers.get(0).getValue();
				String level = integers.get(1).getValue();
				if (TextUtils.isEmpty(num) || TextUtils.isEmpty(level)) {
					dismiss();
					return;
				}
				// Both properties are set before the callback runs. Keys that start with persist.
				// are kept across reboots.
				SystemProperties.set("persist.4g.reset_io_num", num);
				SystemProperties.set("persist.4g.reset_io_level", level);

				String nameBySelect = names.get(index);
				// onSureClick receives the name at the same position as the chosen controller, for
				// example names.get(2) when the third entry is chosen.
				callBack.onSureClick(nameBySelect);
				dismiss();
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}

	/**
	 * A linear search returns the first index whose entry equals name, or -1 when name is null or
	 * not in the list.
	 */
	private int getPosition(String name, List<String> names) {
		if (name != null) {
			for (int i = 0; i < names.size(); i++) {
				if (TextUtils.equals(name, names.get(i))) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Replaces the callback passed to the constructor. OK uses whichever callback is set at the
	 * moment it is clicked.
	 */
	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * Receives the selected name after OK passes all its checks and the properties have been
	 * written.
	 */
	public interface CallBack {
		void onSureClick(String pwd);
	}

}
