/*
 * Static news queries: each builds its parameters, fetches the response string through
 * ApiClientImpl and parses it with Gson using a matching list type token. Category and article
 * lists are returned as parsed. The single-article methods parse a list and return only its first
 * element, or null when the list is null or empty. Every call runs the request on the calling
 * thread.
 */
package com.pelnebex.huyan365.api;

import com.pelnebex.huyan365.model.News;
import com.pelnebex.huyan365.model.NewsCategory;
import com.pelnebex.huyan365.util.GsonHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NewsApi {

    /**
     * 获取新闻资讯分类列表
     * @return
     */
    public static List<NewsCategory> getNewsCategories(){
        ApiClientImpl api=new ApiClientImpl();
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        // No parameters are sent for the category list.
        String jsonString=api.requestString(ApiUrls.API_URL +"getNewsCategories",params);
        // The parsed list is returned without a null check, so callers must handle a null result.
        List<NewsCategory> result= GsonHolder.getGson().fromJson(jsonString, new NewsCategoryListTypeToken().getType());

        return result;
    }

    /**
     * 获取某一分类的所有文章列表
     * @param categoryId
     * @param days
     * @return
     */
    public static List<News> getNews(int categoryId, int days){
        ApiClientImpl api=new ApiClientImpl();
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        // Both values are sent as decimal strings, and days goes under the key "newsDate".
        params.add(new BasicNameValuePair("newsCategory", String.valueOf(categoryId)));
        params.add(new BasicNameValuePair("newsDate", String.valueOf(days)));
        String jsonString=api.requestString(ApiUrls.API_URL + "getNews", params);

        List<News> result = GsonHolder.getGson().fromJson(jsonString, new NewsListTypeToken().getType());
        return result;
    }

    /**
     * 获取某一新闻资讯具体内容
     * @param id
     * @return
     */
    public static News getNewsContent(int id){
        ApiClientImpl api=new ApiClientImpl();
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("newsID", String.valueOf(id)));
        String jsonString=api.requestString(ApiUrls.API_URL + "getNewsContent", params);
        // The server answers with a list even for one id, so the first element is taken below.
        List<News> newsList = GsonHolder.getGson().fromJson(jsonString, new NewsContentListTypeToken().getType());
        News news = null;
        if (newsList != null && newsList.size() > 0)
            news = newsList.get(0);
        return news;
    }

    /**
     * 获取下一条新闻资讯具体内容
     * @param categoryId
     * @param newsId
     * @return
     */
    public static News getNextNewsContent(int categoryId, int newsId){
        ApiClientImpl api=new ApiClientImpl();
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        // Same keys and parsing as the previous-article query; only the endpoint differs.
        params.add(new BasicNameValuePair("news_category", String.valueOf(categoryId)));
        params.add(new BasicNameValuePair("news_date", String.valueOf(newsId)));
        String jsonString=api.requestString(ApiUrls.API_URL + "getNextNewsContent", params);
        List<News> newsList = GsonHolder.getGson().fromJson(jsonString, new NextNewsListTypeToken().getType());
        News news = null;
        if (newsList != null && newsList.size() > 0)
            news = newsList.get(0);
        return news;
    }

    /**
     * 获取上一条新闻资讯具体内容
     * @param categoryId
     * @param newsId
     * @return
     */
    public static News getPreNewsContent(int categoryId, int newsId){
        ApiClientImpl api=new ApiClientImpl();
        List<NameValuePair> params=new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("news_category", String.valueOf(categoryId)));
        params.add(new BasicNameValuePair("news_date", String.valueOf(newsId)));
        String jsonString=api.requestString(ApiUrls.API_URL + "getPreNewsContent", params);
        // Only the first element is used, and an empty or null list gives null.
        List<News> newsList = GsonHolder.getGson().fromJson(jsonString, new PreNewsListTypeToken().getType());
        News news = null;
        if (newsList != null && newsList.size() > 0)
            news = newsList.get(0);
        return news;
    }
}
