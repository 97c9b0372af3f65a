/*
 * Static helpers shared across the app's screens: password and file-name checks, masking of phone,
 * ID and bank numbers, size, money and time formatting, member-level resource and colour lookups,
 * and ordering of sign points in SignDotBean lists. Several pairs work through values saved in
 * UserUtils.getInstance(): recordContactBackCount/getContactBackCount,
 * setMemberPersonTip/getMemberPersonTip and saveSendOneForOne/getIsSendOneForOne each write and
 * read the same key. Within each pair, the writer and the reader must build the key and the
 * "yyyy_MM_dd" day string the same way. Only then does a stored value match the current day.
 */
package com.quaratra.dahongsign.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.entity.FolderBean;
import com.quaratra.dahongsign.entity.VipRightsClassifyBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.ui.main.StarAdapter;
import com.quaratra.dahongsign.ui.sign.beans.SignDotBean;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyCommonUtil {

    /**
     * The regex allows only 6 to 12 letters and digits, and its two lookaheads reject strings made
     * only of digits or only of letters; "abc123" passes, while "123456", "abcdef" and "abc_12"
     * fail.
     */
    public static boolean isPwd(String pwd) {
        return !TextUtils.isEmpty(pwd) && pwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9]{6,12}$");
    }

    /**
     * The unit index is floor(log base 1024 of size); for 1536, log10(1536)/log10(1024) is about
     * 1.06, giving index 1, and 1536/1024 = 1.5 formats as "1.5 KB". Zero or negative sizes return
     * "0" with no unit.
     */
    public static String readableFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Uses FileInputStream.available(), which for a plain file gives its remaining byte count as
     * an int. When the file is absent, it is created empty as a side effect, an error is logged
     * and 0 is returned.
     */
    public static long getFileSize(File file) throws Exception {
        //判断文件是否存在
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            size = fis.available();
        } else {
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");

        }
        return size;

    }

    /**
     * Keeps characters at indices 0 to 2 and from 7 onward and masks indices 3 to 6, so
     * "13812345678" becomes "138****5678". Strings of six or fewer characters, empty or null, come
     * back unchanged.
     */
    public static String hidePhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() <= 6) return phoneNumber;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < phoneNumber.length(); i++) {
            char c = phoneNumber.charAt(i);
            if (i < 3 || i > 6) {
                sb.append(c);
            } else {
                sb.append('*');
            }
        }

        return sb.toString();
    }

    /**
     * Masks the six characters at indices 5 to 10 and keeps the rest; an 18-character ID keeps its
     * first 5 and last 7. Input of 15 or fewer characters is returned as is.
     */
    public static String hideIdNo(String idNo) {
        if (TextUtils.isEmpty(idNo) || idNo.length() <= 15) return idNo;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < idNo.length(); i++) {
            char c = idNo.charAt(i);
            if (i < 5 || i > 10) {
                sb.append(c);
            } else {
                sb.append('*');
            }
        }

        return sb.toString();
    }


    /**
     * Shows the first four and last four characters around a fixed " **** **** " whatever the real
     * length; "6222000011112222" becomes "6222 **** **** 2222". Inputs of 15 or fewer characters
     * are returned unchanged.
     */
    public static String hideBankNo(String bankNo) {
        if (TextUtils.isEmpty(bankNo) || bankNo.length() <= 15) return bankNo;
        return bankNo.substring(0, 4) + " **** **** " + bankNo.substring(bankNo.length() - 4);
    }

    /**
     * A trailing ".0" or ".00" is dropped by keeping the text before the first dot, so "12.00"
     * gives "12". "12.50" and "12.5" are returned untouched.
     */
    public static String formatMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return money;
        }
        if (money.endsWith(".0") || money.endsWith(".00")) {
            return money.split("\\.")[0];
        }
        return money;
    }

    /**
     * Returns the trimmed text rather than a boolean and only shows msg as a toast when it is
     * empty, so callers must still test the returned string themselves.
     */
    public static String isEmpty(TextView editText, String msg) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(msg);
        }
        return text;
    }

    /**
     * 判断时间是否过期
     */
    public static boolean isExpired(String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return false;
        }
        // endTime must use the "yyyy-MM-dd HH:mm:ss" pattern. The comparison is strict, so at
        // exactly the end millisecond the time is not yet expired.
        long millis = TimeUtils.string2Millis(endTime, "yyyy-MM-dd HH:mm:ss");
        return System.currentTimeMillis() > millis;
    }

    /**
     * Pads hour and minute to two digits, so hour 9 and minute 5 give "09:05". A null entity gives
     * "".
     */
    public static String timeEntity2String(TimeEntity timeEntity) {
        if (timeEntity == null) {
            return "";
        }
        int hour = timeEntity.getHour();
        int minute = timeEntity.getMinute();
        String time = "";
        if (hour < 10) {
            time = "0" + hour;
        } else {
            time = "" + hour;
        }
        time += ":";
        if (minute < 10) {
            time += ("0" + minute);
        } else {
            time += minute;
        }
        return time;
    }

    /**
     * Empty input gives null. Otherwise a TimeEntity is always returned, even when parsing fails
     * partway: for "08" the hour is set to 8, then split[1] throws, is caught, and the minute is
     * left as the entity had it.
     */
    public static TimeEntity String2timeEntity(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        TimeEntity timeEntity = new TimeEntity();
        try {
            String[] split = time.split(":");
            timeEntity.setHour(Integer.parseInt(split[0]));
            timeEntity.setMinute(Integer.parseInt(split[1]));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeEntity;
    }

    /**
     * Unlike String2timeEntity, this has no empty check and catches only NumberFormatException.
     * Null input, or a string without ':' (which makes split[1] out of range), throws to the
     * caller.
     */
    public static TimeEntity string2TimeEntity(String date) {
        TimeEntity timeEntity = new TimeEntity();
        try {
            String[] split = date.split(":");
            timeEntity.setHour(Integer.parseInt(split[0]));
            timeEntity.setMinute(Integer.parseInt(split[1]));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return timeEntity;
    }


    /**
     * The dialog shows title and tel. Only onOk acts: ACTION_DIAL with a "tel:" URI opens the
     * dialer with the number filled in and does not place the call. onNo does nothing beyond the
     * dialog's own handling.
     */
    public static void call(Context context, String tel, String title) {
        CommonDialog commonDialog = new CommonDialog(context, title, tel, "确定");
        commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tel));
                context.startActivity(intent);
            }

            @Override
            public void onNo() {

            }
        });
        commonDialog.show();

    }

    /**
     * Case-insensitive check of the same five extensions as isContractFile, but it also shows a
     * toast when the name is rejected; name must not be null.
     */
    public static boolean isFuJianFile(String name) {
        String name1 = name.toLowerCase();
        // 附件 只能上传一个pdf/word/excel文件
        if (name1.endsWith(".pdf") || name1.endsWith(".doc") || name1.endsWith(".docx") ||
                name1.endsWith(".xls") || name1.endsWith(".xlsx")) {
            return true;
        } else {
            ToastUtils.showShort("请选择一个pdf/word/excel文件");
            return false;
        }
    }

    public static boolean isContractFile(String name) {
        String name1 = name.toLowerCase();
        if (name1.endsWith(".pdf") || name1.endsWith(".doc") || name1.endsWith(".docx") ||
                name1.endsWith(".xls") || name1.endsWith(".xlsx")) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only Word extensions, ignoring case; name must not be null.
     */
    public static boolean isContractFileWord(String name) {
        String name1 = name.toLowerCase();
        if (name1.endsWith(".doc") || name1.endsWith(".docx")) {
            return true;
        }
        return false;
    }

    /**
     * Decodes the file at this path into a Bitmap and re-encodes it as JPEG at quality 100 before
     * Base64, so the result holds JPEG bytes whatever the source format. Base64.DEFAULT inserts
     * line breaks into the output.
     */
    public static String file2Base64(String uri) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BitmapFactory.decodeFile(uri).compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String bitmap = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        return bitmap;
    }

    /**
     * Reverses file2Base64; BitmapFactory.decodeByteArray returns null when the bytes are not a
     * decodable image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 删除文件尾缀
     */
    public static String removeSuffix(String name) {
        // Keeps only the text before the first dot, so "a.b.pdf" becomes "a" and ".pdf" becomes
        // "".
        if (TextUtils.isEmpty(name)) return name;
        String[] split = name.split("\\.");
        return split[0];
    }

    /**
     * Appends suffixStr after every name, then deletes the final character; with suffix "," the
     * list ["a","b"] builds "a,b," and returns "a,b". A null or empty list returns "".
     */
    public static String contactStr(List<String> allSelectPersonName, String suffixStr) {
        if (allSelectPersonName != null && allSelectPersonName.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < allSelectPersonName.size(); i++) {
                sb.append(allSelectPersonName.get(i)).append(suffixStr);
            }
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * Reading through getContactBackCount first makes the counter restart from 0 on a new day,
     * because a stored value from another day reads as 0. The value is saved as "<day>##<count>",
     * so "<today>##2" becomes "<today>##3".
     */
    public static void recordContactBackCount() {
        int count = getContactBackCount();
        //记录当天以及次数
        count += 1;
        String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy_MM_dd"));
        String countSetting = today + "##" + count;
        UserUtils.getInstance().saveValue("CONTACT_BACK_COUNT", countSetting);
    }

    /**
     * The stored value is split on "##"; a first part equal to today gives the parsed count, and
     * any other day gives 0. A malformed value, such as one missing the second part or a
     * non-numeric count, is caught and also gives 0.
     */
    public static int getContactBackCount() {
        String countSetting = UserUtils.getInstance().getValue("CONTACT_BACK_COUNT");
        if (!TextUtils.isEmpty(countSetting)) {
            String[] split = countSetting.split("##");
            String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy_MM_dd"));
            try {
                if (TextUtils.equals(split[0], today)) {
                    int i = Integer.parseInt(split[1]);
                    return i;
                } else {
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 每个用户每天只提示一次
     */
    public static boolean getMemberPersonTip() {
        String record = UserUtils.getInstance().getValue("MEMBER_PERSON_TIP");
        if (!TextUtils.isEmpty(record)) {
            String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy_MM_dd"));
            try {
                // The record is today's date joined to the current uid, so either a new day or a
                // different logged-in user fails the match and returns true.
                if (TextUtils.equals(record, today + UserUtils.getInstance().getUid())) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * Writes the exact string that getMemberPersonTip compares against: today's "yyyy_MM_dd"
     * joined to the current uid.
     */
    public static void setMemberPersonTip() {
        String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy_MM_dd"));
        UserUtils.getInstance().saveValue("MEMBER_PERSON_TIP", today + UserUtils.getInstance().getUid());
    }


    /**
     * 一键代发，一个联系人，每天只发一次
     *
     * @return false，没发过，true，发过
     */
    public static boolean getIsSendOneForOne(String key) {
        // The per-user value is a JSON object that maps each key to the day it was last sent. A
        // missing entry, unparsable JSON or a null map (which makes hashMap.get throw, caught
        // below) all lead to false.
        String check = UserUtils.getInstance().getValue("ONE_FOR_ONE_SEND_" + UserUtils.getInstance().getUid());
        try {
            HashMap hashMap = GsonUtils.fromJson(check, HashMap.class);
            String fs = (String) hashMap.get(key);
            String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy_MM_dd"));
            return TextUtils.equals(today, fs);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * A read-modify-write of the per-user JSON map: only the entry for this key is replaced with
     * today's date, and other keys, including those from earlier days, are kept. If formatting the
     * date throws, "" is stored for the key.
     */
    public static void saveSendOneForOne(String key) {
        String today = "";
        try {
            today = TimeUtils.getNowString(new SimpleDateFormat("yyyy_MM_dd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String check = UserUtils.getInstance().getValue("ONE_FOR_ONE_SEND_" + UserUtils.getInstance().getUid());

        HashMap hashMap = GsonUtils.fromJson(check, HashMap.class);
        if (hashMap == null) {
            hashMap = new HashMap();
        }
        hashMap.put(key, today);
        String json = GsonUtils.toJson(hashMap);
        UserUtils.getInstance().saveValue("ONE_FOR_ONE_SEND_" + UserUtils.getInstance().getUid(), json);


    }

    /**
     * Pads values below 10 with a leading zero, so 7 gives "07" and 12 gives "12".
     */
    public static String formatTime(long time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return "" + time;
        }
    }


    /**
     * Only .pdf, .doc and .docx are recognised, ignoring case. Every other name, including .xls
     * files and an empty or null name, maps to ".pdf".
     */
    public static String getSuffix(String name) {
        String type;
        if (TextUtils.isEmpty(name)) {
            type = ".pdf";
        } else {
            String name1 = name.toLowerCase();
            if (name1.endsWith(".pdf")) {
                type = ".pdf";
            } else if (name1.endsWith(".doc")) {
                type = ".doc";
            } else if (name1.endsWith(".docx")) {
                type = ".docx";
            } else {
                type = ".pdf";
            }
        }
        return type;
    }

    /**
     * Matching runs on lower-cased copies, so it ignores case, while the colour spans are placed
     * on the original text at the same start and end indices. Pattern.quote makes regex characters
     * in key match literally, and each find() resumes after the previous match, so matches never
     * overlap.
     */
    public static SpannableString matcherSearchTitle(@ColorInt int color, @NonNull String text, String key) {
        String s = (text).toLowerCase();
        // 创建一个 Pattern 对象，关键字按字面匹配
        Pattern pattern = Pattern.compile(Pattern.quote(key.toLowerCase()));
        // 现在创建 matcher 对象
        Matcher matcher = pattern.matcher(s);
        SpannableString spannableString = new SpannableString(text);
        while (matcher.find()) {
            int i = matcher.start();
            int i1 = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(color), i, i1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Joins the first two space-separated parts with no space between them. With fewer than two
     * parts, or null input, the exception is caught and the original address is returned.
     */
    public static String handleAddress(String address) {
        // 地址以空格分隔，只取前两段
        try {
            String[] split = address.split(" ");
            return split[0] + split[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * Asks the NIM MsgService for the total unread count only when a user is logged in; otherwise,
     * or when the call throws, the result is 0.
     */
    public static int getConversationUnReadCount() {
        if (UserUtils.getInstance().isLogin()) {
            try {
                MsgService service = NIMClient.getService(MsgService.class);
                int totalUnreadCount = service.getTotalUnreadCount();
                return totalUnreadCount;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Levels "0" to "3" map one step up to member_1 through member_4, and an empty or null level
     * is treated as "0". Any other value leaves resId at 0 when it is passed to GlideUtils.
     */
    public static void setMemberLevelImg(Context context, ImageView imageView, String level) {
        if (TextUtils.isEmpty(level)) {
            level = "0";
        }
        int resId = 0;
        switch (level) {
            case "0":
                resId = R.mipmap.member_1;
                break;

            case "1":
                resId = R.mipmap.member_2;
                break;
            case "2":
                resId = R.mipmap.member_3;
                break;
            case "3":
                resId = R.mipmap.member_4;
                break;
        }
        GlideUtils.loadImage(context, resId, imageView, R.mipmap.default_55);
    }

    /**
     * Levels "0" and "1" share the basic arrow, and an empty level counts as "0". Unknown values
     * pass resId 0 to GlideUtils.
     */
    public static void setMemberLevelArrowDown(Context context, ImageView imageView, String level) {
        if (TextUtils.isEmpty(level)) {
            level = "0";
        }
        int resId = 0;
        switch (level) {
            case "0":
            case "1":
                resId = R.mipmap.arrow_down_basic;
                break;
            case "2":
                resId = R.mipmap.arrow_down_standard;
                break;
            case "3":
                resId = R.mipmap.arrow_down_premium;
                break;
        }
        GlideUtils.loadImage(context, resId, imageView, R.mipmap.default_55);

    }

    /**
     * Unlike setMemberLevelImg there is no empty default: a null level throws NullPointerException
     * in the string switch, and any value outside "0" to "3" leaves the image unchanged. Level "0"
     * sets a white colour resource directly instead of loading through Glide.
     */
    public static void setMemberLevelHomeBgImg(Context context, ImageView imageView, String level) {
        switch (level) {
            case "0":
                imageView.setImageResource(R.color.white);
                break;
            case "1":
                GlideUtils.loadImage(context, R.mipmap.member_bg2, imageView, R.mipmap.default_55);
                break;
            case "2":
                GlideUtils.loadImage(context, R.mipmap.member_bg3, imageView, R.mipmap.default_55);
                break;
            case "3":
                GlideUtils.loadImage(context, R.mipmap.member_bg4, imageView, R.mipmap.default_55);
                break;
        }


    }

    /**
     * Only levels "1" to "3" have artwork; "0" and unknown values pass 0 to GlideUtils, and null
     * throws in the switch.
     */
    public static void setMemberLevelEquityDetail(Context context, ImageView imageView, String level) {
        int resourceId = 0;
        switch (level) {
            case "1":
                resourceId = R.mipmap.equity_detail_2;
                break;
            case "2":
                resourceId = R.mipmap.equity_detail_3;
                break;
            case "3":
                resourceId = R.mipmap.equity_detail_4;
                break;
        }

        GlideUtils.loadImage(context, resourceId, imageView, R.mipmap.default_55);

    }

    /**
     * Level "0" uses a drawable shape and "1" to "3" use image backgrounds. For any other value,
     * setBackgroundResource(0) removes the background.
     */
    public static void setMemberLevelBtnBg(Context context, TextView textView, String level) {
        int resourceId = 0;
        switch (level) {
            case "0":
                resourceId = R.drawable.shape_ea0014_90;
                break;
            case "1":
                resourceId = R.mipmap.member_btn_2;
                break;
            case "2":
                resourceId = R.mipmap.member_btn_3;
                break;
            case "3":
                resourceId = R.mipmap.member_btn_4;
                break;
        }
        textView.setBackgroundResource(resourceId);

    }

    /**
     * Same pattern as the equity detail lookup: "1" to "3" select card art, other values pass 0,
     * and null throws.
     */
    public static void setMemberLevelCardBg(Context context, ImageView imageView, String level) {
        int resourceId = 0;
        switch (level) {
            case "1":
                resourceId = R.mipmap.icon_member_card_2;
                break;
            case "2":
                resourceId = R.mipmap.icon_member_card_3;
                break;
            case "3":
                resourceId = R.mipmap.icon_member_card_4;
                break;
        }
        GlideUtils.loadImage(context, resourceId, imageView, R.mipmap.default_55);
    }

    /**
     * "1" to "3" select explanation art; other values pass resource 0 and null throws in the
     * switch.
     */
    public static void setMemberLevelExplainBg(Context context, ImageView imageView, String level) {
        int resourceId = 0;
        switch (level) {
            case "1":
                resourceId = R.mipmap.icon_description_2;
                break;
            case "2":
                resourceId = R.mipmap.icon_description_3;
                break;
            case "3":
                resourceId = R.mipmap.icon_description_4;
                break;
        }
        GlideUtils.loadImage(context, resourceId, imageView, R.mipmap.default_55);

    }

    /**
     * ColorUtils turns the colour resource into a colour int. An unmatched level leaves 0, which
     * as a colour is fully transparent, so the text becomes invisible.
     */
    public static void setMemberLevelDescColor(TextView view, String level) {
        int resourceId = 0;
        switch (level) {
            case "1":
                resourceId = ColorUtils.getColor(R.color.color_374051);
                break;
            case "2":
                resourceId = ColorUtils.getColor(R.color.color_4e2409);
                break;
            case "3":
                resourceId = ColorUtils.getColor(R.color.color_efe1d4);
                break;
        }
        view.setTextColor(resourceId);

    }

    /**
     * Same scheme as the description colour: "1" to "3" get colours and other levels get
     * transparent 0.
     */
    public static void setMemberLevelPriceColor(TextView view, String level) {
        int resourceId = 0;
        switch (level) {
            case "1":
                resourceId = ColorUtils.getColor(R.color.color_1a1c26);
                break;
            case "2":
                resourceId = ColorUtils.getColor(R.color.color_4e2409);
                break;
            case "3":
                resourceId = ColorUtils.getColor(R.color.color_dbc3b5);
                break;
        }
        view.setTextColor(resourceId);

    }

    /**
     * Levels "1" to "3" get their colours; any other level sets colour 0, which is transparent.
     */
    public static void setMemberLevelExplainColor(TextView view, String level) {
        int resourceId = 0;
        switch (level) {
            case "1":
                resourceId = ColorUtils.getColor(R.color.color_2d354c);
                break;
            case "2":
                resourceId = ColorUtils.getColor(R.color.color_4e2409);
                break;
            case "3":
                resourceId = ColorUtils.getColor(R.color.color_efe1d4);
                break;
        }
        view.setTextColor(resourceId);

    }


    /**
     * Always builds five horizontal items and casts starNum toward zero before passing it on, so
     * 3.7 stars shows as 3.
     */
    public static void setStar(Context context, RecyclerView recyclerView, float starNum) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            tags.add("" + i);
        }
        StarAdapter adapter = new StarAdapter(context, tags);
        recyclerView.setAdapter(adapter);
        adapter.setStarNum((int) starNum);
    }

    //true 顶部检测,false 底部检测
    public static boolean isVisibleLocal(View view, boolean isTop) {
        Rect rect = new Rect();
        // getLocalVisibleRect fills rect in the view's own coordinates. Top mode needs rect.top to
        // be exactly 0, meaning the top edge is not clipped, while bottom mode accepts any
        // non-negative top.
        view.getLocalVisibleRect(rect);
        if (isTop) {
            if (rect.top == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            if (rect.top >= 0) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Unit codes "0", "1" and "2" pick day, month or year; any other code adds no unit. A null
     * validity is joined as the text "null".
     */
    public static String formatValidity(String validity, String unitType) {
        String unitString = "";
        if (TextUtils.equals(unitType, "0")) {
            unitString = "天";
        } else if (TextUtils.equals(unitType, "1")) {
            unitString = "月";

        } else if (TextUtils.equals(unitType, "2")) {
            unitString = "年";

        }
        return "有效期" + validity + unitString;
    }

    /**
     * Type "0" hides the benefit entirely. Type "2" overwrites quantity on the caller's bean, so
     * that change persists after the call. With rights_name "X", quantity "5" and unit "u" the
     * result is "X(5u)"; an empty unit leaves just the name.
     */
    public static String formatBenefitsShow(VipRightsClassifyBean.ItemBean benefits) {
        String type = benefits.type;
        if (TextUtils.equals("0", type)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(benefits.rights_name);
        if (TextUtils.equals("2", type)) {
            benefits.quantity = "无限";
        }
        if (!TextUtils.isEmpty(benefits.unit)) {
            sb.append("(");
            sb.append(benefits.quantity);
            sb.append(benefits.unit);
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * Codes "0", "1", "2", "11" and "12" each map to a payment label. Any other code, including
     * null, falls back to the same label as "0".
     */
    public static String payType2String(String type) {
        String retString = "";
        if (TextUtils.equals(type, "0")) {
            retString = "支付宝";
        } else if (TextUtils.equals(type, "1")) {
            retString = "微信";
        } else if (TextUtils.equals(type, "2")) {
            retString = "苹果支付";
        } else if (TextUtils.equals(type, "11")) {
            retString = "会员权益余额";
        } else if (TextUtils.equals(type, "12")) {
            retString = "优惠券支付";
        } else {
            retString = "支付宝";
        }
        return retString;
    }

    /**
     * Blanks titles that look like placeholders or addresses: empty, exactly "uni-app", or
     * containing "http", "192" or "html". The "192" test matches that digit run anywhere in the
     * title.
     */
    public static String handleH5Title(String title) {
        if (TextUtils.isEmpty(title) || TextUtils.equals("uni-app", title)
                || title.contains("http") || title.contains("192") || title.contains("html")) {
            return "";
        }
        return title;
    }

    public static String getSignEndTime(int offSetTiem) {
        // 24L makes the product a long, so the day offset does not overflow int; an offset of 7
        // adds 7 × 86,400,000 ms and formats the resulting day as yyyy-MM-dd.
        String times = TimeUtils.millis2String(System.currentTimeMillis() + (offSetTiem * 24L * 60 * 60 * 1000), new SimpleDateFormat("yyyy-MM-dd"));
        return times;
    }

    /**
     * Compares bean.userPhone with every entry except the one at position; entries' userPhone must
     * be non-null because equals is called on them. A match returns false at once, without a
     * toast, when state is 0; any other state shows a toast and returns true.
     */
    public static boolean isRepeat(List<SignDotBean> beans, SignDotBean bean, int position, int state) {
        for (int i = 0; i < beans.size(); i++) {
            if (i != position) {
                if (beans.get(i).userPhone.equals(bean.userPhone)) {
                    if (state == 0) {
                        // 添加模式
                        return false;
                    } else {
                        ToastUtils.showShort("存在相同的抄送人");
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * Walks the folder tree depth-first, applying the same rules to every subList. Folders with no
     * id and one of the two special type names get id "-1" first, so a "-1" in selectFolderId can
     * match them in the check below. canSelect is only ever set to true, never cleared.
     */
    public static void handlerFolder(String curBtnType, List<FolderBean> folders, List<String> selectFolderId) {
        for (int i = 0; i < folders.size(); i++) {
            if (TextUtils.isEmpty(folders.get(i).id)) {
                if (TextUtils.equals("未分类", folders.get(i).typeName)
                        || TextUtils.equals("未归档", folders.get(i).typeName)
                ) {
                    folders.get(i).id = "-1";
                    folders.get(i).canSelect = true;
                }
            }
            // Button type "6" makes every folder selectable; any other type enables only folders
            // whose id is in selectFolderId.
            if (TextUtils.equals(curBtnType, "6")) {
                // 代发 都可以选择
                folders.get(i).canSelect = true;
            } else {
                if (selectFolderId.contains(folders.get(i).id)) {
                    // 不是 代发 只有 list中有id时,才可以选中
                    folders.get(i).canSelect = true;
                }
            }
            List<FolderBean> subList = folders.get(i).subList;
            if (subList != null && subList.size() > 0) {
                handlerFolder(curBtnType, subList, selectFolderId);
            }
        }
    }


    /**
     * Opens the common web view on the online preview endpoint, appending path verbatim as the url
     * query value.
     */
    public static void h5Tools(Context it, String path) {
        IntentUtils.IntentToCommonWebView(it, true,
                false,
                R.color.CE8_3C_3C2,
                true, URLBuilder.getUrl("/preview/onlinePreview") + "?url=" + path);

    }

    /**
     * 日期未过去(不早于当前时间)返回true
     */
    public static boolean isOverToday(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        // A date with no time part is extended to 23:59:59, so a date-only value counts as not
        // past for the whole of that day.
        if (!date.contains(" ")) {
            date = date + " 23:59:59";
        }
        long aLong =
                TimeUtils.string2Millis(date);
        // Uses the no-pattern overload of TimeUtils.string2Millis and includes equality, so a time
        // equal to now still returns true.
        return aLong >= System.currentTimeMillis();
    }

    public static boolean isEndsWithContract(String contractName) {
        if (TextUtils.isEmpty(contractName)) {
            return false;
        }
        // Unlike isContractFile this check is case-sensitive, so "a.PDF" returns false; empty or
        // null names return false.
        return contractName.endsWith(".pdf") || contractName.endsWith(".doc") || contractName.endsWith(".docx")
                || contractName.endsWith(".xls") || contractName.endsWith(".xlsx");
    }

    /**
     * 如果同页已有一个开启了顺序签的签字点,与该点相同的操作,都统一处理顺序排序
     */
    public static void handleMaxSignLevel(List<SignDotBean> signDotBeans, SignDotBean bean) {
        if (signDotBeans.size() > 0) {
            // Only the first element's openSignLevel decides whether ordered signing is on. The
            // new bean then gets the highest existing level plus one, so levels 1, 3 and 2 give 4,
            // and it is marked as ordered too. An empty list leaves bean unchanged.
            if (signDotBeans.get(0).openSignLevel == 1) {
                int tempLevel = 0;
                for (int i = 0; i < signDotBeans.size(); i++) {
                    if (signDotBeans.get(i).signLevel > tempLevel) {
                        tempLevel = signDotBeans.get(i).signLevel;
                    }
                }
                bean.signLevel = tempLevel + 1;
                bean.openSignLevel = 1;
            }
        }
    }

    /**
     * 删除签字点的同时,对其同页的顺序签字点重新排序
     */
    public static void handleRemoveSignLevel(List<SignDotBean> mSignlist, int positon) {
        if (mSignlist.size() > 0) {
            //1 如果同页已有一个开启了顺序签的签字点,与该点相同的操作,都统一处理顺序排序
            if (mSignlist.get(0).openSignLevel == 1) {
                // Every level above the level at positon drops by one, while that entry keeps its
                // own level: levels 1, 2, 3 with positon on level 2 become 1, 2, 2, which leaves
                // 1, 2 once that entry is removed. positon must be a valid index.
                int signLevel = mSignlist.get(positon).signLevel;
                for (int i = 0; i < mSignlist.size(); i++) {
                    if (signLevel < mSignlist.get(i).signLevel) {
                        mSignlist.get(i).signLevel = mSignlist.get(i).signLevel - 1;
                    }
                }
            }

        }
    }
}
