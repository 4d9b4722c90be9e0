package com.pelnebex.huyan365.service;

import com.pelnebex.huyan365.model.AppReveralTrainingDetail;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class TrainingScorer {
	/**
	 * One detail per lens side (the list index, an EnumGlassType value) and level: the level's
	 * pass count, as detailCountAdd would have counted it.
	 */
	public static List<AppReveralTrainingDetail> flattenDetails(ArrayList<Hashtable<Integer, Integer>> answerRecords) {
		List<AppReveralTrainingDetail> details = new ArrayList<AppReveralTrainingDetail>();
		for (int glass = 0; glass < answerRecords.size(); glass++) {
			for (Map.Entry<Integer, Integer> entry : answerRecords.get(glass).entrySet()) {
				AppReveralTrainingDetail detail = new AppReveralTrainingDetail();
				detail.glass_type = glass;
				detail.level_id = entry.getKey();
				detail.pass_count = entry.getValue();
				details.add(detail);
			}
		}
		return details;
	}
}
