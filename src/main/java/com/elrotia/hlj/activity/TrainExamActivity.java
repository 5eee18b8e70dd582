/*
 * Shows a three-column grid menu of five training and exam entries and opens the matching screen
 * when one is tapped. onCreate fills the list and the adapter, and the click listener passes the
 * tapped position to initPosition, which maps it to a target activity. Positions follow the order
 * in which items are added, so reordering the list also means changing the switch.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.trainmanage.SafeTrainManageActivity;
import com.elrotia.hlj.adapter.HomeFunctionAdapter;
import com.elrotia.hlj.entity.HomeFunctionBean;
import com.elrotia.hlj.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class TrainExamActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	TitleBar toolbar;
	@BindView(R.id.rv_train_exam)
	RecyclerView rvTrainExam;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_train_exam;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toolbar.setTitleText("培训考试");
		toolbar.setNavigationOnClickListener(v -> finish());

		// The data is given to the adapter only after the layout manager and adapter are attached
		// to the list.
		List<HomeFunctionBean> titleList = new ArrayList<>();
		HomeFunctionAdapter mAdapter = new HomeFunctionAdapter(R.layout.item_home_function);
		titleList.add(new HomeFunctionBean(R.drawable.safe_train, "安全培训"));
		titleList.add(new HomeFunctionBean(R.drawable.safe_exam, "安全考试"));
		titleList.add(new HomeFunctionBean(R.drawable.exam_search, "成绩查询"));
		titleList.add(new HomeFunctionBean(R.drawable.sibuliangzhi, "警示教育"));
		titleList.add(new HomeFunctionBean(R.drawable.safe_enter, "安全交底"));
		rvTrainExam.setLayoutManager(new GridLayoutManager(this, 3));
		rvTrainExam.setAdapter(mAdapter);
		mAdapter.setNewData(titleList);

		mAdapter.setOnItemClickListener((adapter, view, position) -> {
			initPosition(position);
		});

	}

	private void initPosition(int position) {

		// Positions 0, 3 and 4 all open SafeTrainManageActivity and differ only in the
		// "trainingType" extra ("01", "02", "03"). Position 1 picks one of two exam screens by the
		// "isInsideUser" flag in SPUtils, which reads as false when absent. Any other position
		// does nothing.
		switch (position) {
			case 0:
				startActivity(new Intent(TrainExamActivity.this,SafeTrainManageActivity.class)
						.putExtra("trainingType","01")); //安全培训
				break;
			case 1:
			    boolean b = SPUtils.getInstance().getBoolean("isInsideUser");
			    if (b){
                    startActivity(ExamInsideActivity.class);
                }else {
                    startActivity(ExamMainActivity.class);
                }
				break;
			case 2:
				startActivity(ExamScoreSearchActivity.class);
				break;
			case 3:
				startActivity(new Intent(TrainExamActivity.this,SafeTrainManageActivity.class)
						.putExtra("trainingType","02")); //警示教育
				break;
			case 4:
				startActivity(new Intent(TrainExamActivity.this,SafeTrainManageActivity.class)
						.putExtra("trainingType","03")); //安全交底
				break;
		}
	}
}
