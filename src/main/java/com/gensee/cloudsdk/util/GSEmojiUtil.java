/*
 * Loads emoji definitions from the asset chat/emoji.json and their images from chat/emoji/, then
 * caches them in static collections that the getters fill on first use. Text tokens of the form
 * "[codes]" starting with EMOJI_PREFIX are replaced by ImageSpans drawn from that cache.
 * countLength counts length with each emoji as one character and finds where to cut. The last part
 * escapes and unescapes a fixed set of HTML characters.
 */
package com.gensee.cloudsdk.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;

import com.gensee.cloudsdk.entity.chat.GSEmoji;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GSEmojiUtil {
    /**
     * Only tokens starting with this prefix are found in text by countLength and
     * getSpanWithDrawable, even if the JSON defines other codes.
     */
    public static final String EMOJI_PREFIX = "[1F60";

    /**
     * Keyed by the bracketed code such as "[1F600]"; as a LinkedHashMap it keeps the JSON order.
     * It is shared by every caller in the process.
     */
    private static Map<String, Drawable> uiMap;
    private static HashMap<String, Integer> emojiMap;
    private static List<GSEmoji> emojiList;


    private static Map<Character, String> htmlEscapeCharacter;

    /**
     * Each call rebuilds all three collections. If the JSON array is empty they stay null, so the
     * lazy getters try again on the next call. An IOException partway through is only printed,
     * leaving whatever entries were already added.
     */
    public static void loadData(Context context) {
        try {
            AssetManager assetManager = context.getAssets();
            InputStream ins = assetManager.open("chat/emoji.json");
            DataInputStream dis = new DataInputStream(ins);
            StringBuilder emojiJson = new StringBuilder();
            String line;
            // Lines are joined without separators, which is harmless for JSON.
            while ((line = dis.readLine()) != null) {
                emojiJson.append(line);
            }
            ins.close();
            JsonArray emojiArray = new Gson().fromJson(emojiJson.toString(), JsonArray.class);
            if (emojiArray.size() > 0) {
                uiMap = new LinkedHashMap<>();
                emojiMap = new HashMap<>();
                emojiList = new ArrayList<>();
                JsonObject emoji;
                String codes;
                InputStream emojiIns;
                for (int i = 0; i < emojiArray.size(); i++) {
                    emoji = GSONUtil.fromArray(emojiArray, i);
                    codes = GSONUtil.getString(emoji, "codes");
                    emojiIns = assetManager.open("chat/emoji/" + GSONUtil.getString(emoji, "imgName"));

                    DisplayMetrics dm = context.getResources().getDisplayMetrics();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes the images as 320 dpi and scales them to the device density: a
                    // 64-pixel image becomes 96 pixels at 480 dpi and 32 at 160.
                    options.inDensity = 320;
                    options.inTargetDensity = dm.densityDpi;
                    Bitmap bitmap = BitmapFactory.decodeStream(emojiIns, null, options);
                    Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                    emojiIns.close();
                    // ImageSpan draws using these bounds, so they must be set before the drawable
                    // is used.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                    // Adds brackets so the keys match the tokens exactly as they appear in chat
                    // text.
                    codes = "[" + codes + "]";
                    uiMap.put(codes, drawable);
                    emojiList.add(new GSEmoji(codes, 0, drawable));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * If loading found no entries or failed, uiMap is still null here and the lookup throws.
     */
    public static Drawable getDrawable(Context context, String codes) {
        if (uiMap == null) {
            loadData(context);
        }
        return uiMap.get(codes);
    }

    /**
     * Returns 0 when emojiMap has no entry for the given text.
     */
    public static int getEmojiResId(Context context, String emoji) {
        if (emojiMap == null) {
            emojiMap = getEmojiMap(context);
        }
        Integer resId = emojiMap.get(emoji);
        return resId == null ? 0 : resId;
    }

    public static HashMap<String, Integer> getEmojiMap(Context context) {
        if (emojiMap == null) {
            loadData(context);
        }
        return emojiMap;
    }

    public static List<GSEmoji> getEmojiList(Context context) {
        if (emojiList == null) {
            loadData(context);
        }
        return emojiList;
    }


    /**
     * Returns {sum, sumHandle}. sum is the display length, with each emoji counted as one
     * character. sumHandle is how many raw characters of msg fit in `length` display units, which
     * makes it a cut index. Example: "ab[1F600]cd" with length 10 gives {5, 11}; with length 2 it
     * gives {3, 2}, cutting just before the emoji.
     */
    public static int[] countLength(String msg, int length) {
        if (TextUtils.isEmpty(msg)) {
            return new int[]{0, 0};
        }
        if (msg.contains(EMOJI_PREFIX)) {
            String str = msg;
            int start = 0;
            int sum = 0;
            int sumHandle = 0;
            int end = 0;
            int offset = 0;
            try {
                while (str.contains(EMOJI_PREFIX)) {
                    start = str.indexOf(EMOJI_PREFIX);
                    // Takes the first "]" at or after start, which is assumed to close the
                    // emoji found at start.
                    end = str.indexOf("]", start) + 1;
                    // start is relative to the current remainder str; adding it to the token
                    // length moves offset to the index in msg just after this emoji.
                    offset += str.substring(start, end).length() + start;
                    // The plain text before the emoji already passes the limit, so the cut falls
                    // inside that text.
                    if (sum + start > length) {
                        sumHandle += (length - sum);
                        str = "";
                        sum += start;
                        break;
                    }
                    // an emoji counts as a single character
                    sum += start + 1;
                    // Only the emoji itself crosses the limit, so the cut is placed right before
                    // the emoji and never inside its token.
                    if (sum > length) {
                        sumHandle += start;
                    } else {
                        sumHandle += end;
                        // When the emoji ends the message, the loop stops with nothing left to
                        // count.
                        if (offset < msg.length()) {
                            str = msg.substring(offset, msg.length());
                            continue;
                        }
                    }
                    str = "";
                    break;
                }
                // Text after the last emoji counts one unit per character, cut at the limit if
                // needed.
                if (!str.isEmpty()) {
                    if (str.length() + sum > length) {
                        sumHandle += (length - sum);
                        sum += str.length();
                    } else {
                        sum += str.length();
                        sumHandle += (str.length());
                    }
                }
            } catch (Exception e) {
                // Any exception while scanning is logged, and the counts gathered so far are
                // returned.
                GSLog.w("getSpanWithDrawable " + e);
            }
            return new int[]{sum, sumHandle};
        } else {
            // With no emoji, display length equals raw length, and the cut is simply `length` when
            // the message is longer.
            if (msg.length() + 0 > length) {
                return new int[]{msg.length() + 0, length - 0 + 0};
            }
            return new int[]{msg.length() + 0, msg.length() + 0};
        }
    }

    /**
     * Returns null for null or empty text. Otherwise the text is kept as it is, and each emoji
     * token is covered by an ImageSpan over its raw characters; "hi[1F600]" gets a span from 2 to
     * 9. sum holds the index in msg just after the last handled token.
     */
    public static Spannable getSpanWithDrawable(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        if (msg.contains(EMOJI_PREFIX)) {
            SpannableString spanMsg = new SpannableString(msg);
            String str = msg;
            int start;
            int sum = 0;
            String emoji;
            Drawable drawable;
            ImageSpan imageSpan;
            try {
                while (str.contains(EMOJI_PREFIX)) {
                    start = str.indexOf(EMOJI_PREFIX);
                    emoji = str.substring(start, str.indexOf("]", start) + 1);
                    // A token missing from the cache returns null, so the next line throws; the
                    // catch below then keeps the spans already set and leaves later tokens as
                    // plain text.
                    drawable = getDrawable(context, emoji);
                    // The cached Drawable is shared by every span of the same code.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    imageSpan = new ImageSpan
                            (drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
                    spanMsg.setSpan(imageSpan, sum + start, sum + start + emoji.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sum += start + emoji.length();
                    if (sum < msg.length()) {
                        str = msg.substring(sum, msg.length());
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {
                GSLog.w("getSpanWithDrawable " + e);
            }
            return spanMsg;
        } else {
            return new SpannableStringBuilder(msg);
        }
    }


    /**
     * Built once on first use and then reused by both escapeStr and filterStrOfRichHtml.
     */
    private static Map<Character, String> htmlEscapeCharacterMap() {
        if (htmlEscapeCharacter == null) {
            htmlEscapeCharacter = new HashMap<>(6);
            htmlEscapeCharacter.put('&', "&amp;");
            htmlEscapeCharacter.put('<', "&lt;");
            htmlEscapeCharacter.put('>', "&gt;");
            htmlEscapeCharacter.put(' ', "&nbsp;");
            htmlEscapeCharacter.put('\n', "<br>");
            htmlEscapeCharacter.put('"', "&quot;");
        }
        return htmlEscapeCharacter;
    }

    /**
     * Null or empty input gives "". Otherwise each mapped character is replaced, so "a<b c"
     * becomes "a&lt;b&nbsp;c" and a newline becomes "<br>".
     */
    public static String escapeStr(String value) {
        if (value == null || value.length() == 0)
            return "";

        StringBuilder buffer = new StringBuilder();

        Map<Character, String> map = htmlEscapeCharacterMap();
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (map.containsKey(ch))
                buffer.append(map.get(ch));
            else
                buffer.append(ch);
        }

        return buffer.toString();
    }

    /**
     * Reverses escapeStr by string replacement in map order; the result depends on that order when
     * entities overlap, such as "&amp;lt;".
     */
    public static String filterStrOfRichHtml(String value) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(value)) {
            return value;
        }

        Map<Character, String> map = htmlEscapeCharacterMap();
        for (Map.Entry<Character, String> entry : map.entrySet()) {
            value = value.replace(entry.getValue(), String.valueOf(entry.getKey()));
        }
        return value;
    }

    /**
     * Does not trigger loading, so uiMap must already have been filled by loadData or one of the
     * getters.
     */
    public static boolean isExistEmoij(String emoij) {
        return uiMap.get(emoij) != null;
    }
}
