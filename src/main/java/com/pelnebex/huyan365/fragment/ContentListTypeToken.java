/*
 * Captures the generic type List<TrainingContentWeb> so Gson can turn a JSON array into
 * TrainingContentWeb objects.
 */
package com.pelnebex.huyan365.fragment;

import com.google.gson.reflect.TypeToken;
import com.pelnebex.huyan365.model.TrainingContentWeb;

import java.util.List;

class ContentListTypeToken extends TypeToken<List<TrainingContentWeb>> {
	ContentListTypeToken() {
		super();
	}
}
