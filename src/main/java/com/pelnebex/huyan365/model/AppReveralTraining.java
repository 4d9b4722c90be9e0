/*
 * Holds one eye-training session as an ActiveAndroid row, along with an in-memory list of detail
 * rows that count passes per glass type and level. initDetails loads that list by this row's
 * database id. detailCountAdd bumps or creates one entry and saves it at once, and saveDetails
 * saves every listed entry in one transaction. All three read getId() into a long, so the session
 * must be saved first or the null id fails on unboxing.
 */
package com.pelnebex.huyan365.model;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.List;

/**
 * The primary key column is myLocalID, so getId() is separate from the LocalID and ID columns
 * below.
 */
@Table(id = "myLocalID", name = "AppReveralTraining")
public class AppReveralTraining extends Model {
	// 自身数据库id
	@Column(name = "LocalID")
	public long local_id;
	// 后台数据库同步id
	@Column(name = "ID")
	public long id;
	
	// 用户id
	@Column(name = "UserID")
	public long user_id;
	// 得分
	@Column(name = "Score")
	public int score = 100;
	// 训练里程
	@Column(name = "TrainingDistance")
	public double training_distance = 40.0;
	// 训练时长  单位秒
	@Column(name = "TrainingDuration")
	public int training_duration;
	// 眼部训练类型
	@Column(name = "EyeType")
	public int eye_type;
	// 开始训练时间
	@Column(name = "StartDate")
	public String start_date;
	// 停止训练时间
	@Column(name = "EndDate")
	public String end_date;
	// 创建时间
	@Column(name = "CreateDate")
	public String create_date;
	
	// 是否未完成  1 未完成  0已完成
	@Column(name = "IsNotFinish")
	public int is_not_finish = 0;
	
	public List<AppReveralTrainingDetail> app_reveral_training_details = new ArrayList<AppReveralTrainingDetail>();

	/**
	 * Copies the database key into the LocalID column; only a later save() stores that value.
	 */
	public void resetLocalID() {
		this.local_id = getId();
	}
	
	public void initDetails() {
		app_reveral_training_details = new Select().from(AppReveralTrainingDetail.class)
				.where("AppReveralTrainingID=?", getId()).execute();
	}
	
	/**
	 * If any save throws, endTransaction runs without the success mark, so the batch is rolled
	 * back and the exception propagates; otherwise the result is always true.
	 */
	public boolean saveDetails() {
		ActiveAndroid.beginTransaction();
		try {
			for (AppReveralTrainingDetail detail : app_reveral_training_details) {
				detail.app_reveral_training_id = this.getId();
				detail.save();
			}
			ActiveAndroid.setTransactionSuccessful();
		}
		finally {
			ActiveAndroid.endTransaction();
		}
		return true;
	}
	
	public void timeSecondAdd() {
		training_duration = training_duration + 1;
		save();
	}
	
	public void detailCountAdd(int glass_type, int level_id) {
		int index = 0;
		AppReveralTrainingDetail detail = null;
		// The search leaves index equal to size when nothing matches; for example, with two
		// entries and neither holding glass 1 and level 2, index ends at 2 and a new detail
		// reaches pass_count 1 after the increment.
		for (; index < app_reveral_training_details.size(); index++) {
			detail = app_reveral_training_details.get(index);
			if(detail.glass_type == glass_type && detail.level_id == level_id) {
				break;
			}
		}
		if(index == app_reveral_training_details.size()) {
			detail = new AppReveralTrainingDetail();
			detail.app_reveral_training_id = this.getId();
			detail.glass_type = glass_type;
			detail.level_id = level_id;
		}
		detail.pass_count = detail.pass_count + 1;
		detail.save();
		// size() has not changed yet, so this repeats the no-match test and appends the new detail
		// only after it has been saved.
		if(index == app_reveral_training_details.size()) {
			app_reveral_training_details.add(detail);
		}
	}
}
