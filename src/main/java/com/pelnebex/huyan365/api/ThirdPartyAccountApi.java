/*
 * Platform account calls plus a plain byte download. For each of three sign-in platforms there is
 * a lookup by uid and a registration. Each lookup fetches a string through ApiClient and parses it
 * into a User, yielding null for an empty or failed response. Each registration hashes the
 * password in the caller's User with UserApi.hashPassword, sends it through ApiClientImpl and
 * copies back only the server id. downloadBytes uses its own HttpClient for every call.
 */
package com.pelnebex.huyan365.api;

import com.google.gson.Gson;
import com.pelnebex.huyan365.model.User;
import com.pelnebex.huyan365.util.GsonHolder;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class ThirdPartyAccountApi {

    /**
     * 下载图片
     * @param url
     * @return
     */
    public byte[] downloadBytes(String url){
        // Stays null unless the status is 200 and the body is read, and any exception also leaves
        // it null.
        byte[] portrait = null;
        HttpClient httpClient	= new DefaultHttpClient();
        HttpGet getMethod=new HttpGet(url);

        try {
            HttpResponse response=httpClient.execute(getMethod);
            if (response.getStatusLine().getStatusCode()== HttpStatus.SC_OK){
                portrait = EntityUtils.toByteArray(response.getEntity());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Each call makes a fresh client, so its connection manager is shut down here whether
            // or not the request succeeded.
            httpClient.getConnectionManager().shutdown();
        }
        return portrait;
    }

    /**
     * 获取微博用户信息
     * @param uid
     * @return
     */
    public User getWeiboUser(String uid){
        ApiClient api=new ApiClient();
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("uid", uid));
        String uStr=api.requestString(ApiUrls.API_URL + "AccountWeiboGet",params);

        try{
            Gson gson = GsonHolder.getGson();
            // An empty string gives null, and a null response throws inside the try, so it also
            // ends in the catch and returns null.
            User user= !uStr.equals("")?gson.fromJson(uStr, User.class):null;
            return user;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 注册微博用户
     * @param user
     * @return
     */
    public User registerWeibo(User user) throws NoSuchAlgorithmException {
        ApiClient api=new ApiClientImpl();
        // Overwrites the caller's plaintext password with its hash, so calling this twice on the
        // same object would hash the hash.
        user.password= UserApi.hashPassword(user.password);
        User registeredUser= api.sendObject(ApiUrls.API_URL + "AccountWeiboRegister",user, User.class);
        if (registeredUser!=null){
            // Only the id is copied; when registration fails the same object comes back with its
            // id unchanged.
            user.id=registeredUser.id;
        }
        return user;
    }

    /**
     * 获取腾讯用户信息
     * @param uid
     * @return
     */
    public User getQqUser(String uid){
        ApiClient api=new ApiClient();
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("uid", uid));
        String uStr=api.requestString(ApiUrls.API_URL + "AccountQQGet",params);
        try{
            Gson gson = GsonHolder.getGson();
            // The same empty-string and null handling applies as for the Weibo lookup.
            User user= !uStr.equals("")?gson.fromJson(uStr, User.class):null;
            return user;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 注册腾讯用户
     * @param user
     * @return
     */
    public User registerQq(User user) throws NoSuchAlgorithmException {
        ApiClient api=new ApiClientImpl();
        // Mutates the passed user's password before sending, as in registerWeibo.
        user.password= UserApi.hashPassword(user.password);
        User registeredUser= api.sendObject(ApiUrls.API_URL + "AccountQQRegister",user, User.class);
        if (registeredUser!=null){
            user.id=registeredUser.id;
        }
        return user;
    }

    /**
     * 获取微信用户信息
     * @param uid
     * @return
     */
    public User getWeChatUser(String uid){
        ApiClient api=new ApiClient();
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("uid", uid));
        String uStr=api.requestString(ApiUrls.API_URL + "AccountWeChatGet",params);

        try{
            Gson gson = GsonHolder.getGson();
            // Empty response gives null, and parse errors or a null response are caught and give
            // null.
            User user= !uStr.equals("")?gson.fromJson(uStr, User.class):null;
            return user;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 注册微信用户
     * @param user
     * @return
     */
    public User registerWeChat(User user) throws NoSuchAlgorithmException {
        ApiClient api=new ApiClientImpl();
        // The hash replaces the caller's password, and only the server id is copied back below.
        user.password= UserApi.hashPassword(user.password);
        User registeredUser= api.sendObject(ApiUrls.API_URL + "AccountWeChatRegister",user, User.class);
        if (registeredUser!=null){
            user.id=registeredUser.id;
        }
        return user;
    }
}
