package com.gensee.cloudlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gensee.cloudlive.privacy.PrivacyPolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Predicate;

import host.AppOnPhone;
import host.Others;
import host.Phone;
import host.Screen;
import standin.server.Room;

/**
 * The participants' tab, audio talk, roll call and notices, each from the launcher into a live with
 * other people in it (host.Others).
 */
@RunWith(RobolectricTestRunner.class)
public class ParticipantsJobsTest extends AppOnPhone {
    private Room room;
    private Others others;
    private Room.User me;

    /** The anchor's tab: the list in the code's order, its own and others' controls, the managers' and the audience's menus. */
    @Test
    public void anchorManagesTheParticipants() throws Exception {
        enter("2024060100000000141", "anchor-pw", "Zed join guest", "Amy join guest", "Ann join assistant", "Bob join audience", "Cy join audience", "Bob say hello all");
        screen.tap("聊天");
        await(s -> s.contains("[-] 成员(6)") && s.contains("[tvChatContent] hello all"));
        screen.tap("成员(6)");
        // anchor, then the guests by name, then the assistant; the audience from the server
        assertEquals(6, count("[tvName] "));
        assertTrue(shows("(?s).*\\[tvName] Host.*\\[tvName] Amy.*\\[tvName] Zed.*\\[tvName] Ann.*\\[tvName] Bob.*\\[tvName] Cy.*"));

        screen.tap("tvTakeBack");
        await(s -> s.contains("[tvTakeBack] 收回演示") && s.contains("[tvMute] 全员禁言"));
        screen.tap("tvTakeBack");
        await(s -> !s.contains("[tvTakeBack]") && room.show.equals(me.userId) && room.mainControl.equals(me.userId));
        screen.tap("tvMute"); // the room's mute is lifted after its prompt
        assertTrue(shows("(?s).*\\[message] 已开启全员禁言.*"));
        screen.tap("关闭");
        assertFalse(shows("(?s).*\\[message].*"));

        // the own row's camera and microphone switch the own stream; another's, the main controller mutes
        row("Host", R.id.ivCamera);
        await(s -> s.contains("[toast_tv] 摄像头已关闭"));
        row("Host", R.id.ivMic);
        await(s -> s.contains("[toast_tv] 麦克风已关闭"));
        row("Amy", R.id.ivCamera);
        row("Amy", R.id.ivMic);
        Phone.waitFor(() -> icon("Amy", R.id.ivCamera) == R.drawable.cl_ic_camera_off && icon("Amy", R.id.ivMic) == R.drawable.cl_ic_mic_off);

        // the own row names itself; the own menu offers the rename, an empty name refused
        menu("Host").tap("修改昵称").tap("negativeButton");
        assertTrue(shows("(?s).*\\[inputWarn] 请输入昵称.*"));
        screen.type("editInput", "Hostess").tap("negativeButton");
        await(s -> s.contains("[tvName] Hostess") && me.nickName.equals("Hostess"));

        // a guest's menu: show given and taken back; the assistant's: control given, taken back from the bar
        menu("Amy").tap("给予演示");
        await(s -> room.show.equals(user("Amy").userId));
        menu("Amy").tap("收回演示");
        await(s -> room.show.equals(me.userId));
        menu("Ann").tap("给予主控");
        await(s -> room.mainControl.equals(user("Ann").userId) && s.contains("[tvTakeBack] 收回主控"));
        screen.tap("tvTakeBack");
        await(s -> room.mainControl.equals(me.userId) && !s.contains("[tvTakeBack]"));

        // the audience's menu: delete their messages, mute and unmute, kick
        menu("Bob").tap("tv_delete_send_msg").tap("全部删除");
        screen.tap("聊天");
        await(s -> s.contains("[chatEdit]") && !s.contains("hello all"));
        screen.tap("成员(6)");
        menu("Bob").tap("tv_mute");
        menu("Bob");
        assertTrue(shows("(?s).*\\[tv_mute] 解除禁言.*"));
        screen.tap("tv_mute");
        menu("Bob");
        assertTrue(shows("(?s).*\\[tv_mute] 禁言.*"));
        screen.tap("tv_remove").tap("踢出");
        await(s -> !s.contains("[tvName] Bob") && s.contains("成员(5)"));

        // the host role handed to a guest: the own row becomes a guest's
        menu("Amy").tap("设为主播").tap("确定");
        await(s -> user("Amy").role == 6 && s.matches("(?s).*\\[tvName] Amy\\s+\\[tvRole] 主播.*\\[tvName] Hostess\\s+\\[tvRole] 嘉宾.*"));
    }

    /** A guest sees the audience only when allowed, and becomes host with the anchor's passcode. */
    @Test
    public void guestBecomesHost() throws Exception {
        enter("2024060100000000142", "guest-pw", "Bob join audience");
        await(s -> s.contains("[-] 成员(1)"));
        screen.tap("成员(1)");
        assertFalse(shows("(?s).*\\[tvName] Bob.*"));
        room.guestSeeAuth = 1; // the anchor allows it: the platform tells the managers
        server.push.send(room, "role", com.google.gson.JsonParser.parseString("{\"event\":\"guest_see_auth\",\"status\":1}").getAsJsonObject());
        await(s -> s.contains("[tvName] Bob"));

        screen.tap("upgradeAnchorcl").type("editInput", "wrong").tap("negativeButton");
        await(s -> s.contains("[inputWarn] password error") && s.contains("[upgradeAnchorcl]"));
        screen.type("editInput", "anchor-pw").tap("negativeButton");
        await(s -> s.contains("[tvRole] 主播") && !s.contains("[upgradeAnchorcl]") && s.contains("[tvTakeBack] 收回主控"));
    }

    /** Audio talk: applicants agreed, refused, refused all and hung up, the count in the tab, on and off. */
    @Test
    public void anchorAnswersAudioTalk() throws Exception {
        enter("2024060100000000143", "anchor-pw", "Dan join audience", "Eve join audience", "Fay join audience");
        startLive();
        screen.tap("menu_setting").tap("ivSwitchAudioTalk").back();
        await(s -> s.contains("[-] 连麦(0)"));
        others.as("Dan", "apply");
        others.as("Eve", "apply");
        await(s -> s.contains("[-] 连麦(2)"));
        screen.tap("连麦(2)").tap("tvYes", 1);
        await(s -> s.matches("(?s).*\\[tvName] Dan\\s+\\[tvTip] 连麦中\\s+\\[tvNo] 挂断.*"));
        screen.tap("tvNo", 2);
        await(s -> s.contains("[-] 连麦(1)") && room.voip.size() == 1);
        others.as("Eve", "apply");
        others.as("Fay", "apply");
        await(s -> s.contains("[-] 连麦(3)"));
        screen.tap("tvRefuseAll").tap("全部拒绝");
        await(s -> s.contains("[-] 连麦(1)") && s.contains("[tvName] Dan"));
        screen.tap("tvNo", 1);
        await(s -> s.contains("[-] 连麦(0)") && room.voip.isEmpty());
        screen.tap("ivSwitchAudioTalk").tap("关闭");
        await(s -> !s.contains("连麦(") && room.isJoinVoip == 1);
    }

    /** Notices (publishing needs the live on) and a roll call with its sign-ins, kept when the screen is restored; a second within a minute is refused. */
    @Test
    public void anchorRunsNoticesAndRollCall() throws Exception {
        enter("2024060100000000144", "anchor-pw", "Bob join audience");
        screen.tap("menu_setting").tap("公告");
        assertTrue(shows("(?s).*\\[message] 请先开始直播.*"));
        screen.tap("我知道了").back();
        startLive();
        screen.tap("menu_setting").tap("公告").tap("添加公告").type("etInput", "Doors open at nine").tap("btnSave");
        await(s -> s.matches("(?s).*\\[tvContent] Doors open at nine\\s+\\[btnPub] 发布.*"));
        screen.tap("btnPub");
        await(s -> s.contains("[btnPub] 取消发布") && room.notices.get(0).get("state").getAsInt() == 0);
        screen.tap("btnPub");
        await(s -> s.contains("[btnPub] 发布") && room.notices.get(0).get("state").getAsInt() == 1);
        screen.back().back();

        screen.tap("menu_setting").tap("签到").type("etTitle", "Morning").type("etTime", "5").tap("btnRollcall");
        await(s -> s.contains("[tvRollcallTitle] Morning") && s.contains("[tvCurrentRollcall] 已签到 0 人"));
        assertEquals(10, room.rollcalls.values().iterator().next().get("duration").getAsInt());
        screen.recreate();
        await(s -> s.contains("[tvRollcallTitle] Morning"));
        others.as("Bob", "sign-in");
        await(s -> s.contains("[tvCurrentRollcall] 已签到 1 人"));
        screen.tap("tvConfirm");
        await(s -> s.contains("[tvConfirm] 完成") && s.contains("[tvRollCallNum] 1"));
        screen.tap("tvConfirm").tap("menu_setting").tap("签到");
        assertTrue(shows("(?s).*\\[message] 签到发起太频繁，请稍后再试.*"));
    }

    private void startLive() {
        java.util.regex.Matcher users = java.util.regex.Pattern.compile("成员\\(\\d+\\)").matcher(screen.describe());
        users.find();
        screen.tap(users.group()).tap("tvTakeBack");
        await(s -> s.contains("[tvStartWebcast]"));
        screen.tap("tvStartWebcast");
        await(s -> room.liveStatus == 2);
    }

    /** Joins a new live by number as Host, from the launcher; then the people come (NAME WHAT). */
    private void enter(String webcastId, String password, String... people) throws Exception {
        room = server.start().addRoom(webcastId, "Spring launch", "anchor-pw", "guest-pw", "assistant-pw", "");
        Phone.bindServices(app);
        screen.launch();
        if (screen.settle(50).describe().contains("fragment: " + PrivacyPolicyDialog.class.getName())) {
            screen.tap("privacy_sure").tap("positiveButton"); // the process's first start
        }
        Phone.waitFor(() -> screen.settle(50).describe().contains("[tvSwitchTextInput]"));
        screen.tap("tvSwitchTextInput")
                .type("join_input_webcast_edt", room.webcastId)
                .type("join_input_nickname_edt", "Host")
                .type("join_input_password_edt", password)
                .tap("login");
        await(s -> screen.activity() instanceof CloudLiveActivity && s.contains("Spring launch"));
        me = user("Host");
        others = Others.in(server);
        for (String p : people) {
            String[] w = p.split(" ", 2);
            others.as(w[0], w[1]);
        }
        screen.settle(500);
    }

    private void await(Predicate<String> shown) {
        try {
            Phone.waitFor(() -> shown.test(screen.settle(100).describe()));
        } catch (AssertionError e) {
            throw new AssertionError("not shown:\n" + screen.describe());
        }
    }

    private boolean shows(String regex) {
        return screen.settle(100).describe().matches(regex);
    }

    private int count(String text) {
        return screen.settle(100).describe().split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    private Room.User user(String name) {
        return room.users.values().stream().filter(u -> u.nickName.equals(name)).findFirst().orElseThrow();
    }

    /** Opens the menu of the named person's row. */
    private Screen menu(String name) {
        return row(name, R.id.ivPoint);
    }

    /** Taps that view of the named person's row. */
    private Screen row(String name, int id) {
        rowView(name, id).performClick();
        return screen.settle(300);
    }

    /** The drawable resource that view of the named person's row shows. */
    private int icon(String name, int id) {
        screen.settle(100);
        return org.robolectric.Shadows.shadowOf(((android.widget.ImageView) rowView(name, id)).getDrawable()).getCreatedFromResId();
    }

    private android.view.View rowView(String name, int id) {
        for (int i = 1; ; i++) {
            android.widget.TextView v = (android.widget.TextView) screen.find("tvName", i);
            if (name.contentEquals(v.getText())) {
                return ((android.view.View) v.getParent()).findViewById(id);
            }
        }
    }
}
