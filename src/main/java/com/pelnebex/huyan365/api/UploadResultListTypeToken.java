/*
 * Carries the List<UploadResult> type for parsing batch upload results.
 */
package com.pelnebex.huyan365.api;

import com.google.gson.reflect.TypeToken;
import com.pelnebex.huyan365.model.UploadResult;

import java.util.List;

class UploadResultListTypeToken extends TypeToken<List<UploadResult>> {
    UploadResultListTypeToken() {
    }
}
