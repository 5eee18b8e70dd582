/*
 * Popup shown while audio is recorded: the constructor inflates the dialog layout and keeps its
 * progress image and text views. Callers then push updates through setLevel, which drives the
 * image drawable's level, and setTime, which formats elapsed time with ProgressTextUtils.
 */
package com.elrotia.hlj.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.audio.BasePopupWindow;
import com.elrotia.hlj.view.audio.ProgressTextUtils;

public class AudioRecoderDialog extends BasePopupWindow {
	private ImageView imageView;
	private TextView textView;
	public AudioRecoderDialog(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.layout_recoder_dialog, null);
		imageView = (ImageView) view.findViewById(android.R.id.progress);
		textView = (TextView) view.findViewById(android.R.id.text1);
		setContentView(view);
	}
	
	public void setLevel(int level) {
		// Maps level linearly onto drawable level 3000 to 9000; e.g. level 50 gives 3000 +
		// 300000/100 = 6000, multiplying before dividing to keep integer precision.
		imageView.getDrawable().setLevel(3000+(6000*level/100));
	}
	
	public void setTime(long second) {
		textView.setText(ProgressTextUtils.getProgressText(second));
	}
	
	
	
}
