/*
 * Sends layout and participant queries to the CVAPI server as JSON POST bodies through one shared
 * GSHttpClient, and turns the replies into entity lists or a message. setSid and setToken pass
 * credentials to that client. setCVApiServer must be called before any request, since each URL is
 * the base address with a path appended. Each reply passes AbsCVAPIHttpCallback.isNoErr before its
 * data is parsed, so server errors reach the callback's onFail and are logged.
 */
package com.gensee.cloudsdk.http;

import com.gensee.cloudsdk.core.GSLiveEvent;
import com.gensee.cloudsdk.entity.GSUserInfo;
import com.gensee.cloudsdk.entity.layout.GSLayoutCheckData;
import com.gensee.cloudsdk.entity.layout.GSLayoutContent;
import com.gensee.cloudsdk.entity.layout.GSLayoutInfo;
import com.gensee.cloudsdk.http.callback.BasicCallback;
import com.gensee.cloudsdk.util.GSONUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CVAPIHttpManager {
    private static final String TAG = "CVAPIHttpManager";
    private final String LAYOUT_LIST = "layout/list";//查询布局列表
    private final String LISTLAYOUT = "participants/listLayout?type=%d";//获取参与者列表
    private final String LAYOUT_CHECK = "layout/check";//检查该布局当前是否可用
    /**
     * One client serves every request, so a sid or token set once applies to all later calls.
     */
    private final IHttpClient httpClient = new GSHttpClient();
    /**
     * Paths are appended directly with no separator added, so this base must end in whatever
     * separator the paths need.
     */
    private String cvapiServer;

    public void setSid(String sid) {
        httpClient.setSid(sid);
    }

    public void setToken(String token) {
        httpClient.setToken(token);
    }

    public void setCVApiServer(String cvapiServer) {
        this.cvapiServer = cvapiServer;
    }

    /**
     * @param callback 返回检查结果回调，结果为返回的 message
     */
    public void layoutCheck(GSLayoutCheckData checkData, BasicCallback<String> callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The body is checkData serialized by Gson. On success the caller receives the server's
        // "message" string, not a data object.
        httpClient.post(appendCvapiUrl(LAYOUT_CHECK), 2, new Gson().toJson(checkData), new AbsCVAPIHttpCallback(callback) {
            @Override
            public void onSuccess(String content, HttpReqInfo reqInfo) {
                JsonObject jsonObject = GSONUtil.fromJson(content);
                // With a null callback, a successful result is dropped while failures are still
                // logged by the base class.
                if(isNoErr(jsonObject , reqInfo) && callback != null){
                    callback.onSuccess(GSONUtil.getString(jsonObject , "message"));
                }
            }
        });
    }

    /**
     * @param callback 返回上屏成员列表
     */
    public void getParticipantsListLayout(GSLiveEvent.GSLayoutType layoutType, BasicCallback<List<GSUserInfo>> callback) {
        // The query type is 0 for the not-share layout and 1 for any other type. For example,
        // NOTSHARE gives the path "participants/listLayout?type=0".
        String url = String.format(LISTLAYOUT, layoutType == GSLiveEvent.GSLayoutType.GSLayoutType_NOTSHARE ? 0 : 1);
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The empty map serializes to "{}", so the request carries an empty JSON object.
        httpClient.post(appendCvapiUrl(url), 2, new Gson().toJson(paramsMap), new AbsCVAPIHttpCallback(callback) {
            @Override
            public void onSuccess(String content, HttpReqInfo reqInfo) {
                JsonObject jsonObject = GSONUtil.fromJson(content);
                if(isNoErr(jsonObject, reqInfo) && callback != null){
                    // A missing "data" array is reported as an empty list, not as a failure.
                    JsonArray jsonArray = GSONUtil.getArray(jsonObject , "data");
                    if(jsonArray != null){
                        List<GSUserInfo> list = new ArrayList<>();
                        for (JsonElement element : jsonArray){
                            // Each array element is read as an object. Only name, cid and uid are
                            // copied, with name stored as the nick name.
                            String name = GSONUtil.getString(element.getAsJsonObject(),"name");
                            String cid = GSONUtil.getString(element.getAsJsonObject(),"cid");
                            String uid = GSONUtil.getString(element.getAsJsonObject(),"uid");
                            GSUserInfo userInfo = new GSUserInfo();
                            userInfo.setNickName(name);
                            userInfo.setUserId(uid);
                            userInfo.setCid(cid);
                            list.add(userInfo);
                        }
                        callback.onSuccess(list);
                    }else{
                        callback.onSuccess(new ArrayList<>());
                    }
                }
            }
        });
    }

    /**
     * 获取布局列表，并解析每个布局的 layout 内容
     */
    public void getNotShareLayoutList(String roomId, int layoutType, BasicCallback<List<GSLayoutInfo>> callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The body carries layoutType and roomId.
        paramsMap.put("layoutType", layoutType);
        paramsMap.put("roomId", roomId);
        httpClient.post(appendCvapiUrl(LAYOUT_LIST), 2, new Gson().toJson(paramsMap), new AbsCVAPIHttpCallback(callback) {
            @Override
            public void onSuccess(String content, HttpReqInfo reqInfo) {
                JsonObject jsonObject = GSONUtil.fromJson(content);
                if(isNoErr(jsonObject , reqInfo) && callback != null){
                    JsonArray jsonArray = GSONUtil.getArray(jsonObject , "data");
                    if(jsonArray != null){
                        Gson gsonFromArray = new Gson();
                        // The whole data array is deserialized into GSLayoutInfo objects in one
                        // call, using a TypeToken to keep the generic list type.
                        List<GSLayoutInfo> layoutInfos = gsonFromArray.fromJson(jsonArray, new TypeToken<ArrayList<GSLayoutInfo>>() {}.getType());
                        for (GSLayoutInfo layoutInfo : layoutInfos){
                            // Each layout's JSON text is parsed a second time, and its nested
                            // "layout" object becomes the GSLayoutContent. An entry whose text
                            // yields no object keeps no content but is still returned.
                            JsonObject layoutJsonObject = GSONUtil.fromJson(layoutInfo.getLayoutJson());
                            if(layoutJsonObject != null){
                                JsonObject layoutJsonObjectChild = GSONUtil.getObj(layoutJsonObject , "layout");
                                layoutInfo.setLayoutContent(gsonFromArray.fromJson(layoutJsonObjectChild,GSLayoutContent.class));
                            }
                        }
                        callback.onSuccess(layoutInfos);
                    }else{
                        callback.onSuccess(new ArrayList<>());
                    }
                }
            }
        });
    }

    /**
     * Joins the base and every path piece in order. For example, base B with "layout/list" gives B
     * followed by "layout/list". A null or empty argument list returns the base alone.
     */
    private String appendCvapiUrl(String... param) {
        if (param != null && param.length > 0) {
            StringBuilder sb = new StringBuilder(cvapiServer);
            for (int i = 0; i < param.length; i++) {
                sb.append(param[i]);
            }
            return sb.toString();
        }
        return cvapiServer;
    }
}
