/*
 * Carries the List<AppReveralTraining> type for serializing an upload batch.
 */
package com.pelnebex.huyan365.api;

import com.google.gson.reflect.TypeToken;
import com.pelnebex.huyan365.model.AppReveralTraining;

import java.util.List;

class TrainingListTypeToken extends TypeToken<List<AppReveralTraining>> {
    TrainingListTypeToken() {
    }
}
