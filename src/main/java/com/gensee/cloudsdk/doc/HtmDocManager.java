/*
 * Turns share info into what the HTML document viewer needs: a load URL with query parameters and
 * a JSON init object, both stored on the GSDoc. onDocInfo and onWbInfo each read the show mode,
 * meeting id, login session id and the caller's role, then build the init object through setH5Btn;
 * GSDoc.setInitJs wraps that JSON as window:init(...). Viewers (role 0) and anchors or guests
 * (role 1) get different toolbar settings. Doc events reach the base class only while a share type
 * is set.
 */
package com.gensee.cloudsdk.doc;

import android.text.TextUtils;

import com.gensee.cloudsdk.SDKConfig;
import com.gensee.cloudsdk.core.ILiveDelegate;
import com.gensee.cloudsdk.doc.html.ToolBar;
import com.gensee.cloudsdk.http.GSHttpManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.calvovex.rtm.managers.LoginManager;

public class HtmDocManager extends DocManager {
    /**
     * Sent as the device query parameter.
     */
    private static final String DOC_DEVICE_ANROID = "1";
    private static final String TAG = "HtmDocManager";

    public HtmDocManager(ILiveDelegate delegate) {
        super(delegate);
    }

    @Override
    protected void onDocInfo(GSDoc gsDoc, JsonObject defaultValue, boolean turnPageSearch) {
        int role = getRole();
        String viewUrl = gsDoc.getHost();
        // An empty or null host makes the viewer load the live server's default document page.
        if (TextUtils.isEmpty(viewUrl)) {
            // This fallback has no '?', since "?url=" is appended after it below.
            viewUrl = GSHttpManager.getInstance().getLiveServer() + "/file/web/doc";
        }
        // For example, host H and viewUrl V give
        // H?url=V&mode=html&device=1&roomId=...&sid=...&showHeader=false&role=1 for an anchor in
        // HTML mode.
        viewUrl = new StringBuilder().append(viewUrl)
                .append("?url=").append(gsDoc.getViewUrl())
                .append("&mode=").append(showMode.value())
                .append("&device=").append(DOC_DEVICE_ANROID)
                .append("&roomId=").append(delegate.getData().getMeetingId())
                .append("&sid=").append(LoginManager.getInstance().getLastLogedUser().m_sAuthsid)
                .append("&showHeader=").append(false)
                .append("&role=").append(getRole()).toString();

        HtmInitParam htmInitParam = new HtmInitParam();
        htmInitParam.setTurnPageSearchHistory(turnPageSearch);

        JsonObject jsonObject = setH5Btn(role, htmInitParam);

        if (defaultValue != null) {
            jsonObject.add("defaultValue", defaultValue);
        }
        gsDoc.setLoadUrl(viewUrl);
        gsDoc.setInitJs(jsonObject.toString());
    }

    @Override
    protected void onWbInfo(GSDoc gsDoc, JsonArray whiteBoardPage) {
        int role = getRole();
        // The whiteboard URL has no url parameter; it sends type=whiteboard, and time goes out
        // with an empty value.
        String viewUrl = GSHttpManager.getInstance().getLiveServer() + "/file/web/doc?";
        viewUrl = new StringBuilder().append(viewUrl)
                .append("mode=").append(showMode.value())
                .append("&device=").append(DOC_DEVICE_ANROID)
                .append("&roomId=").append(delegate.getData().getMeetingId())
                .append("&sid=").append(LoginManager.getInstance().getLastLogedUser().m_sAuthsid)
                .append("&").append("type=").append("whiteboard")
                .append("&time=")
                .append("&showHeader=").append(false)
                .append("&role=").append(role).toString();

        HtmInitParam htmInitParam = new HtmInitParam();
        // Whiteboards always turn on turnPageSearchHistory, whereas documents take it from the
        // caller.
        htmInitParam.setTurnPageSearchHistory(true);
        JsonObject jsonObject = setH5Btn(role, htmInitParam);
        jsonObject.add("whiteBoardPages", whiteBoardPage);

        gsDoc.setLoadUrl(viewUrl);
        gsDoc.setInitJs(jsonObject.toString());
    }

    @Override
    public void docEvent(JsonObject object) {
        // Events are dropped while getShareType() is null or empty.
        if (!TextUtils.isEmpty(getShareType())) {
            super.docEvent(object);
        }
    }

    // 1 for anchor or guest, 0 otherwise
    private int getRole() {
        if (delegate.isSelfAnchor() || delegate.isSelfGuest()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Serializes htmInitParam with Gson, whose field names become JSON keys, then adds hideBtn.
     * Role 0 gets hideBtn.toolbar=true. Otherwise local is false when the user has show control
     * and true when not, and toolbar is true under SDKConfig.isCustomDocToolBar, or else the
     * ToolBar object after setShare. E.g. an anchor with control and the default config gets
     * local=false and a toolbar with brush, thumbs, setPageTurning, setAnnotation and docFollow
     * off.
     */
    private JsonObject setH5Btn(int role, HtmInitParam htmInitParam) {
        Gson gson = new Gson();
        JsonObject jsonObject = gson.toJsonTree(htmInitParam).getAsJsonObject();
        JsonObject jsonObject1 = new JsonObject();
        if (role == 0) {
            jsonObject1.addProperty("toolbar", true);
        } else {
            ToolBar toolBar = new ToolBar();
            if (delegate.isSelfShowControll()) {
                jsonObject.addProperty("local", false);
                toolBar.setShare(true);
            } else {
                jsonObject.addProperty("local", true);
                toolBar.setShare(false);
            }
            if (SDKConfig.isCustomDocToolBar) {
                jsonObject1.addProperty("toolbar", true);
            } else {
                jsonObject1.add("toolbar", gson.toJsonTree(toolBar).getAsJsonObject());
            }
        }
        jsonObject.add("hideBtn", jsonObject1);
        return jsonObject;
    }

}
