/*
 * Account calls and training-record sync between the local ActiveAndroid table and the server.
 * Passwords are hashed with hashPassword before login, register or reset. A local training row
 * with ID 0 has not been uploaded yet: uploadLocalTrainings collects those rows and
 * batchUploadTrainings sends them, then writes each returned server id and score back to the row
 * named by local_id. syncTrainings sends the last sync date and the comma-joined server ids
 * already held, saves what comes back and advances the sync date only on success. Every network
 * call runs on the calling thread.
 */
package com.pelnebex.huyan365.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.google.gson.Gson;
import com.pelnebex.huyan365.model.AppReveralTraining;
import com.pelnebex.huyan365.model.UploadResult;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.GsonHolder;
import com.pelnebex.huyan365.util.VisionTrainingUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UserApi {
    private Context context;
    public UserApi(Context context){
        this.context = context;
    }

    /**
     * 登录
     * @param phoneNum
     * @param password
     * @return
     */
    public User login(String phoneNum, String password){

        ApiClient api=new ApiClient();
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("PhoneNum", phoneNum)); //传递参数
        try {
            // A missing SHA-512 provider ends the login with null before any request is sent.
            password=hashPassword(password);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        params.add(new BasicNameValuePair("Password", password));
        // The hashed password goes as a request parameter, not the plaintext.
        String uStr=api.requestString(ApiUrls.API_URL +"User",params);

        try{
            Gson gson = GsonHolder.getGson();
            // An empty reply gives null, and a null reply or bad JSON is caught below and also
            // gives null.
            User user= !uStr.equals("")?gson.fromJson(uStr, User.class):null;
            return user;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 注册
     * @param user
     * @return
     */
    public User register(User user) throws NoSuchAlgorithmException {
        ApiClient api=new ApiClientImpl();
        // Replaces the caller's password with its hash before the object is sent.
        user.password= hashPassword(user.password);
        User registeredUser= api.sendObject(ApiUrls.API_URL +"User", user, User.class);
        if (registeredUser!=null){
            // Only the server id is copied onto the returned object, which is the same instance
            // that was passed in.
            user.id=registeredUser.id;
        }
        return user;
    }

    public static String hashPassword(String plaintext) throws NoSuchAlgorithmException{
        // The fixed prefix and suffix strings wrap the plaintext before hashing, so the same
        // password always gives the same hash.
        MessageDigest algorithm = MessageDigest.getInstance("SHA-512");
        algorithm.update(("SALT_PREFIX_PLACEHOLDER" + plaintext + "SALT_SUFFIX_PLACEHOLDER").getBytes());
        byte[] digest = algorithm.digest();
        // A 64-byte digest encodes to 88 Base64 characters, and DEFAULT breaks them after 76
        // characters and adds a final newline. The replace below removes both breaks to give one
        // 88-character line.
        String encryptedPassword = Base64.encodeToString(digest, Base64.DEFAULT);
        return encryptedPassword.replace("\n","");
    }

    /** A random password for an account that signs in through a platform, so nobody can derive it. */
    public static String randomPassword() {
        // Draws a uniform number below 2^130 and writes it in base 32, so at most 26 digits, fewer
        // when leading digits are zero.
        return new BigInteger(130, new SecureRandom()).toString(32);
    }

    /**
     * 修改用户信息
     * @param user
     * @return
     */
    public boolean updateUser(User user, boolean isModifyPortrait){
        ApiClient api=new ApiClientImpl();
        //isModifyPortrait 用于标记是否更新头像
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        // The flag is sent both as a parameter and by clearing the portrait fields below.
        params.add(new BasicNameValuePair("isModifyPortrait", String.valueOf(isModifyPortrait)));

        if (!isModifyPortrait){
            // Mutates the caller's user, so its portrait data is gone after an update without a
            // portrait change.
            user.portrait_data = null;
            user.portrait_type = "";
        }
        // The user id goes in the path, e.g. id 42 sends to API_URL + "User/42".
        return api.sendObjectWithParams(ApiUrls.API_URL +"User/" + String.valueOf(user.id), params, user, User.class);
    }

    /**
     * 验证手机号是否已注册
     * @param phoneNum
     * @return
     */
    public boolean isPhoneRegistered(String phoneNum){
        ApiClient api=new ApiClientImpl();
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("PhoneNum", phoneNum));
        String result = api.requestString(ApiUrls.API_URL +"Account", params);
        // Only the exact reply "0\n" means unregistered. A null reply gives false, while any other
        // string, including "0" without the newline or an empty string, counts as registered.
        if (result != null && !result.equals("0\n"))
            return true;
        else
            return false;
    }

    /**
     * 重置密码
     * @param phoneNum
     * @param newPassword
     * @return
     */
    public boolean resetPassword(String phoneNum, String newPassword){
        ApiClient api=new ApiClientImpl();
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("PhoneNum", phoneNum));
        try {
            newPassword=hashPassword(newPassword);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return false;
        }
        params.add(new BasicNameValuePair("newPassword",newPassword));

        // No body is sent; the phone number and hashed password travel as parameters to the fixed
        // path "Account/0".
        return api.sendObjectWithParams(ApiUrls.API_URL +"Account/0", params, null, User.class);
    }

    /**
     * 上传所有未同步的本地记录
     */
    public boolean uploadLocalTrainings(){
        long user_id = VisionTrainingUtils.getUserId(context);
        boolean result=true;
        // 本地训练记录
        List<AppReveralTraining> localTrainings = new Select()
                .from(AppReveralTraining.class)
                .where("UserID=?", String.valueOf(user_id))
                .and("ID=0")
                .execute();
        // A null query result skips the upload and reports success, while an empty list is still
        // passed on to the batch upload.
        if (localTrainings != null){
            for (AppReveralTraining pt : localTrainings){ //扩充设置记录具体数据
                // Each row is prepared by these two calls before it is serialized.
                pt.resetLocalID();
                pt.initDetails();
            }
            result = batchUploadTrainings(localTrainings);
        }
        return result;
    }

    /**
     * 批量上传本地记录
     * @param trainings
     */
    public boolean batchUploadTrainings(List<AppReveralTraining> trainings){

        //批量上传本地记录
        boolean result=true;
        ApiClientImpl api = new ApiClientImpl();
        // Uses the upload Gson for the outgoing JSON and the regular Gson for the reply below.
        String jsonString = GsonHolder.getUploadGson().toJson(trainings, new TrainingListTypeToken().getType());
        List<UploadResult> resultList = null;
        jsonString = api.sendJson(ApiUrls.API_URL +"BatchUpload", jsonString);
        resultList = GsonHolder.getGson().fromJson(jsonString, new UploadResultListTypeToken().getType());
        if (resultList!=null){
            // 上传后返回的结果处理
            ActiveAndroid.beginTransaction();
            try{
                for (UploadResult uploadResult : resultList){
                    AppReveralTraining training = AppReveralTraining.load(AppReveralTraining.class, uploadResult.local_id);
                    training.id = uploadResult.id; //更新为网络ID
                    training.score = uploadResult.score;
                    training.save();
                }
                ActiveAndroid.setTransactionSuccessful();
            }finally{
                ActiveAndroid.endTransaction();
            }
        }else{ //网络请求失败，上传失败
            // A reply that parses to null marks the whole batch as failed, and no local row is
            // changed.
            result=false;
        }
        return result;
    }

    /**
     * 同步历史记录，对比本地端和服务器已有记录的差别
     * 获取到指定时间后到目前服务器端比本地端多出的记录
     */
    public boolean syncTrainings(){

        boolean result;
        long user_id = VisionTrainingUtils.getUserId(context);
        String lastSyncDate = VisionTrainingUtils.getLastSyncDate(context);
        // Read before the sync date is advanced below, so the ids match the window the server is
        // asked about.
        String hasIds = getSyncedTrainingIds();//获取已同步记录的网络ID
        ApiClientImpl api = new ApiClientImpl();
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("UserID", String.valueOf(user_id))); //传递参数
        params.add(new BasicNameValuePair("lastSyncDate", String.valueOf(lastSyncDate))); //传递参数
        params.add(new BasicNameValuePair("hasIDs", String.valueOf(hasIds))); //传递参数
        String jsonString = api.requestString(ApiUrls.API_URL +"Sync", params);
        // Taken after the request returns, and used as the new sync point only if this sync
        // succeeds.
        String curSyncDate = VisionTrainingUtils.formatDateTime(Calendar.getInstance().getTime());

        List<AppReveralTraining> remoteTrainings = GsonHolder.getGson().fromJson(jsonString, new TrainingSyncTypeToken().getType());
        if (remoteTrainings!=null){
            ActiveAndroid.beginTransaction();
            try{
                for (AppReveralTraining apt : remoteTrainings){
                    // Each returned record is saved as a local row inside one transaction, so a
                    // failure keeps none of them.
                    apt.save();
                }
                ActiveAndroid.setTransactionSuccessful();
            }finally{
                ActiveAndroid.endTransaction();
            }
            result = true;
        }else{
            result = false;
        }

        if (result){
            // A failed sync leaves the old date, so the next attempt covers the same window again.
            VisionTrainingUtils.setLastSyncDate(context, curSyncDate);
        }

        return result;
    }

    /**
     * 获取已同步数据的网络ID集合
     * @return
     */
    public String getSyncedTrainingIds(){
        long user_id = VisionTrainingUtils.getUserId(context);
        String lastSyncDate = VisionTrainingUtils.getLastSyncDate(context); //从最后同步时间开始
        List<AppReveralTraining> trainings;
        // With no earlier sync, every server-backed row of the user is listed; otherwise only rows
        // whose EndDate is on or after the last sync.
        if (lastSyncDate.equals("")){
            trainings = new Select()
                    .from(AppReveralTraining.class)
                    .where("UserID=?", String.valueOf(user_id))
                    .and("ID!=0")
                    .execute();
        }else{
            trainings = new Select()
                    .from(AppReveralTraining.class)
                    .where("UserID=?", String.valueOf(user_id))
                    .and("ID!=0")
                    .and("EndDate>=?", lastSyncDate)
                    .execute();
        }
        List<String> idList = new ArrayList<String>();
        // The query already excludes ID 0 rows, so only server ids are collected.
        for (AppReveralTraining training : trainings) {  //要排除本地记录
            idList.add(String.valueOf(training.id));
        }
        // E.g. ids 3, 8 and 15 give "3,8,15", and no rows give the empty string.
        String ids = TextUtils.join(",", idList);
        return ids;
    }

    /**
     * 获取当前用户在排行榜中的名次
     * @return
     */
    public long getTrainingRank(){
        long user_id = VisionTrainingUtils.getUserId(context);
        ApiClient api=new ApiClient();
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", String.valueOf(user_id))); //传递参数
        String valueStr=api.requestString(ApiUrls.API_URL +"UserTrainingRank",params);
        long rank = 0;
        // A null reply or "0\n" leaves rank 0. Otherwise newlines are stripped and the rest is
        // parsed, so "12\n" gives 12 and an unparsable reply also stays 0.
        if (valueStr!=null && !valueStr.equals("0\n")){
            valueStr=valueStr.replaceAll("\n","");
            try{
                rank=Long.parseLong(valueStr);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return rank;
    }




}
