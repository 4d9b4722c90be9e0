/*
 * Downloads one training content record by id and saves it locally, while driving a button and a
 * progress dialog. onPreExecute shows the dialog and disables the button. doInBackground calls
 * downloadContent on the worker thread, which copies the server object field by field into a
 * TrainingContent and saves it. onPostExecute passes the result to handleResult, which dismisses
 * the dialog and either marks the button done and notifies the listener, or re-enables the button
 * and shows a toast. onCancelled also dismisses the dialog and re-enables the button.
 */
package com.pelnebex.huyan365.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;

import com.pelnebex.huyan365.model.TrainingContent;
import com.pelnebex.huyan365.model.TrainingContentWeb;
import com.pelnebex.huyan365.util.VisionTrainingUtils;
import com.pelnebex.huyan365.widget.IDownloadTrainingContentFinish;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class DownloadTrainingContentTask extends AsyncTask<Void, Void, Boolean> {
    private Button button;
    private Context context;
    private ProgressDialog progressDialog;
    private IDownloadTrainingContentFinish listener;
    private int trainingId;

    public DownloadTrainingContentTask(Context context, int trainingId, Button button, IDownloadTrainingContentFinish listener) {
        this.context = context;
        this.trainingId = trainingId;
        this.button = button;
        this.listener=listener;
    }

    protected void onPreExecute() {
        // Indeterminate and not cancelable, so the user cannot dismiss it; only handleResult or
        // onCancelled closes it.
        this.progressDialog = ProgressDialog.show(this.context, "正在加载...", "正在处理请稍后...", true, false);
        this.button.setClickable(false);
    }

    protected Boolean downloadContent(Void... params) {
        ApiClient api=new ApiClient();
        List<NameValuePair> query=new ArrayList<NameValuePair>();

        // The id goes in the path with an empty query, e.g. id 7 requests API_URL +
        // "TrainingContent/7".
        TrainingContentWeb trainingContentWeb = api.requestObject(ApiUrls.API_URL + "TrainingContent/" + String.valueOf(this.trainingId), query, TrainingContentWeb.class);
        if (trainingContentWeb!=null){
            TrainingContent trainingContent = new TrainingContent();
            //将网络对像中的值赋值到本地对像中
            trainingContent.ID = trainingContentWeb.id;
            trainingContent.Title = trainingContentWeb.title;
            trainingContent.CategoryID = trainingContentWeb.category_id;
            trainingContent.Breif = trainingContentWeb.breif;
            trainingContent.Content = trainingContentWeb.content;
            trainingContent.PicUrl = trainingContentWeb.pic_url;
            trainingContent.IsVisible = trainingContentWeb.is_visible;
            trainingContent.UserID = trainingContentWeb.user_id;
            trainingContent.DownloadAmount = trainingContentWeb.download_amount;
            trainingContent.CreateDate = trainingContentWeb.create_date;
            // The downloading user comes from the local user id, not from the server record.
            trainingContent.DownloadUserID= VisionTrainingUtils.getUserId(context);
            try {
                trainingContent.save();
                return true;
            }catch (Exception e){
                e.printStackTrace();
                return false;
            }
        }else{
            return false;
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return downloadContent(params);
    }

    protected void handleResult(Boolean result){
        this.progressDialog.dismiss();
        if (result){
            this.button.setText("已离线");
            // The button stays disabled after a success, so the same content is not fetched twice.
            this.button.setClickable(false);
            this.listener.downloadTrainingContentFinish();
        }else{
            this.button.setClickable(true);
            VisionTrainingUtils.showToast("下载失败请重试", this.context);
        }
    }

    @Override
    protected void onPostExecute(Boolean result){
        handleResult(result);
    }

    /**
     * onPostExecute does not run after a cancel, so the dialog and button are restored here.
     */
    protected void onCancelled(){
        this.progressDialog.dismiss();
        this.button.setClickable(true);
    }

}
