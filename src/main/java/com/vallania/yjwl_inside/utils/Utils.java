/*
 * Static helpers used across the app's screens: checking and masking personal identifiers,
 * converting between dates and their text forms, converting units and distances, animating and
 * decorating views, and turning map search results into Address beans. Several static fields carry
 * state between calls: the last toast for toastCancle, the last accepted click time for
 * isDoubleClick, and one shared date-only format used by both checkTime overloads. Phone popups go
 * from setOnclickListener through showPhone, which checks an order-keyed cache on YJApplication
 * before making a request, and then to showPhonePop. The two getAddress overloads both rely on
 * removeDuplicateWithOrder to choose a main and a sub address line.
 */
package com.vallania.yjwl_inside.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.google.gson.Gson;
import com.linchaolong.android.imagepicker.crop.StringUtils;
import com.mic.etoast2.Toast;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.OrderPhoneBean;
import com.vallania.yjwl_inside.bean.PayType;
import com.vallania.yjwl_inside.bean.ShowPhoneType;
import com.vallania.yjwl_inside.bean.socket.SocketMessageNotification;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.DeliveryUpdateInfoByOrderIdCmd;
import com.vallania.yjwl_inside.network.cmd.main.TimeCheckBean;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.widget.PastePopWindow;
import com.vallania.yjwl_inside.widget.StatisticsContentPopWindow;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class Utils {

    /**
     * Holds the most recent toast made through the library path of shortToast, so toastCancle can
     * dismiss it; the platform fallback toast in shortToast is never stored here.
     */
    public static Toast toast;
    public static String temUrl = "";
    public static int addRessInfoIndex = -1;
    public static List<SocketMessageNotification> socketMessageList = new ArrayList<>();

    /**
     * Encodes as PNG, so the quality argument 100 does not change the output, which is lossless.
     * Recycling happens after compress has written every byte into the stream, so the returned
     * array stays usable; a caller passing true must not draw the bitmap again.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are copied out before closing; closing a ByteArrayOutputStream has no effect
        // on data already taken.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Tests only the first character against the CJK block U+4E00 to U+9FA5; an empty string
     * yields false, and a null argument throws on length().
     */
    public static boolean startsWithChinese(String txt) {
        String s;
        if (txt.length() > 1) {
            s = txt.substring(0, 1);
        } else {
            s = txt;
        }

        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(s);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Like startsWithChinese, this looks only at the first character, but the class also admits
     * full-width punctuation such as the ideographic comma, full stop, brackets and Chinese
     * quotation marks, so "，abc" returns true.
     */
    public static boolean isContainChinese(String str) {

        String s;
        if (str.length() > 1) {
            s = str.substring(0, 1);
        } else {
            s = str;
        }

        Pattern p = Pattern.compile("[\u4e00-\u9fa5|\\！|\\、|\\，|\\。|\\（|\\）|\\《|\\》|\\“|\\”|\\？|\\：|\\；|\\【|\\】]");
        Matcher m = p.matcher(s);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts exactly 18 characters: 17 digits followed by a digit or an upper or lower case X. No
     * checksum or date check is made, and a null argument throws.
     */
    public static boolean isIDNumber(String text) {
        String endsWithXRegex = "[0-9]{17}[Xx]";
        String allDigitsRegex = "[0-9]{18}";
        return text.matches(endsWithXRegex) || text.matches(allDigitsRegex) ? true : false;

    }

    /**
     * Cancels only the toast stored by the last successful library call in shortToast.
     */
    public static void toastCancle() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * A null context or empty message does nothing. The library toast is tried first and centred;
     * if building or showing it throws, a platform toast with the same text and gravity is shown
     * instead.
     */
    public static void shortToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }

        try {

            toast = Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            android.widget.Toast toast = android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static List<Integer> notifactionIds = new ArrayList<Integer>();

    /**
     * Builds an identifier from the IMEI followed by the SIM serial, each left out when empty;
     * with an IMEI of "A1" and no SIM serial the result is "A1". When both are empty or the
     * telephony calls throw, the UUID kept in preferences is returned instead, so the value stays
     * the same across launches while that preference exists.
     */
    public static String getDeviceId() {
        Context context = YJApplication.getContext();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            String sn = tm.getSimSerialNumber();
            String deviceId = (!TextUtils.isEmpty(imei) ? imei : "")
                    + (!TextUtils.isEmpty(sn) ? sn : "");
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getUUID(context);
            }
            return deviceId;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return getUUID(context);
        }
    }

    /**
     * Resets the colour to black first, so a reused TextView does not keep an earlier blue. Null
     * yields "-". Values above zero turn blue and receive the listener, while zero and negatives
     * stay black; a listener attached by an earlier call is not removed. The caller sets the
     * returned text itself.
     */
    public static String setTextAndColor(Context context, Integer text, TextView textView, View.OnClickListener listener) {
        textView.setTextColor(context.getResources().getColor(R.color.colorBlack_2));
        if (text == null) {
            return "-";
        }
        if (TextUtils.isEmpty(text + "")) {
            return "-";
        }
        if (text > 0) {
            textView.setTextColor(context.getResources().getColor(R.color.colorBlue));
            if (listener != null) {
                textView.setOnClickListener(listener);
            }
        }
        return text + "";
    }

    /**
     * Reads the "UUID" preference and, when it is empty, generates a random UUID and hands it to
     * saveInfoByKey together with the same key string, so later calls read it back instead of
     * generating a new one.
     */
    private static String getUUID(Context context) {
        PreferencesService mShare = new PreferencesService(context);

        String uuid = mShare.getInfoByKey("UUID");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            mShare.saveInfoByKey(uuid, "UUID");
        }
        return uuid;
    }

    /**
     * Eleven digits: a 1, then one of 3 to 9, then nine more digits. String.matches needs the
     * whole string to match, so spaces or a country prefix make it fail. Empty or null input
     * returns false.
     */
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][3456789]\\d{9}";
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        } else {
            boolean isMobile = mobiles.matches(telRegex);
            return isMobile;
        }
    }

    /**
     * Whole-string match: a regional character or letter, an uppercase letter, an optional extra
     * regional or police character, four uppercase letters or digits, then one final letter, digit
     * or listed suffix character. Lower case letters fail.
     */
    public static boolean isPlateNO(String plateNo) {
        String car_num_Regex = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z][A-Z][警京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]?[A-Z0-9]{4}[A-Z0-9挂学警港澳]$";
        if (TextUtils.isEmpty(plateNo)) {
            return false;
        } else {
            return plateNo.matches(car_num_Regex);
        }
    }

    /**
     * Time of the last click accepted by isDoubleClick, shared by every caller in the process.
     */
    public static long firstTime = 0;
    /**
     * Returns true for a call less than 500 ms after the last accepted one and leaves firstTime
     * unchanged, so a rapid stream is measured from the first accepted tap. Taps at 0, 300 and 600
     * ms: 300 is rejected, and 600 is accepted because 600 - 0 is not below 500. Math.abs also
     * rejects a call after the clock moved back by less than 500 ms.
     */
    public static boolean isDoubleClick() {
        long nowTime = new Date().getTime();
        if ((Math.abs(nowTime - firstTime)) < 500) {
            LogUtils.e("重复点击 return");
            return true;
        } else {
            firstTime = nowTime;
        }
        return false;
    }

    /**
     * 加密电话号码，将第4-9位替换为*
     * @param phone
     * @return
     */
    public static StringBuilder encryptPhone(String phone) {
        // "12345678901" becomes "123******01". StringBuilder.replace clamps an end index beyond
        // the length, so "12345" becomes "123******", longer than the input, and a string of fewer
        // than three characters throws.
        String str;
        if (!TextUtils.isEmpty(phone)) {
            StringBuilder sb = new StringBuilder(phone);
            str = "******";
            sb.replace(3, 9, str);
            return sb;
        } else {
            return new StringBuilder("");
        }
    }

    /**
     * 加密名字：2-3个字替换第2个字为*，4个字替换第2-3个字为**
     * @param name
     * @return
     */
    public static StringBuilder encryptName(String name) {
        // "AB" gives "A*", "ABC" gives "A*C" and "ABCD" gives "A**D"; a single character or five
        // or more characters come back unchanged in a new builder.
        if (!TextUtils.isEmpty(name)) {
            StringBuilder sb = new StringBuilder(name);
            if (name.length() == 2 || name.length() == 3) {
                sb.replace(1, 2, "*");
            } else if (name.length() == 4){
                sb.replace(1, 3, "**");
            }
            return sb;
        } else {
            return new StringBuilder("");
        }
    }

    /**
     * 打开下拉对话框方法
     * @param v(下拉头部的View对象)
     * @param mHeight(下拉框的高度)
     */

    public static void openAnim(final View v, int mHeight){
        // The view is made visible before its height animates up from 0, so it grows in from
        // nothing, and its height is left at mHeight afterwards.
        v.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(v, 0, mHeight);
        animator.start();
    }

    /**
     * @param view(下拉头部的View对象)
     * @param mHeight(下拉框的高度)
     */
    public static void closeAnimate(final View view, int mHeight) {
        // Shrinks the height from mHeight to 0 and sets the view GONE only when the animation
        // ends, so it keeps its place in the layout while collapsing. The first frame sets the
        // height to mHeight, so passing a value other than the current height makes the view jump.
        final ValueAnimator animator = createDropAnimator(view, mHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                animator.cancel();
            }
        });
        animator.start();
    }

    /**
     * Each frame writes the animated int into the view's LayoutParams height and reassigns the
     * params to trigger a relayout. The view must already have LayoutParams, as it does once it
     * has a parent, or getLayoutParams returns null and the update throws.
     */
    private static ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            layoutParams.height = value;
            v.setLayoutParams(layoutParams);
        });
        return animator;
    }

    /**
     * 设置EditText长按粘贴监听事件
     * @param view
     * @param mParentView
     */
    public static void setPastePop(View view, View mParentView) {
        // Walks the view tree depth first: nested ViewGroups are searched recursively, and every
        // EditText found gets the long-press popup. A view passed in that is itself an EditText
        // gets no listener, because only children are inspected.
        if (view instanceof ViewGroup) {
            ViewGroup popLayout = (ViewGroup)view;
            for (int i = 0; i < popLayout.getChildCount(); i++) {
                View child = popLayout.getChildAt(i);
                if (child instanceof ViewGroup) {
                    setPastePop(child, mParentView);
                } else if (child instanceof EditText) {
                    child.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            int[] location = new int[2];
                            child.getLocationOnScreen(location);
                            // The popup is built with the application context and the pressed
                            // EditText, and is handed the field's current text when shown.
                            PastePopWindow pastePopWindow = new PastePopWindow(YJApplication.getContext(),
                                    ((EditText)v)).builder();
                            // The popup's x is the field's left edge on screen, moved 120 dp right
                            // when the field is wider than 120 dp; its y is the field's top on
                            // screen plus the field's bottom coordinate within its parent, less 10
                            // dp.
                            int x = location[0];
                            if(child.getWidth() > Utils.dp2px(YJApplication.getContext(), 120)) {
                                x = location[0] + Utils.dp2px(YJApplication.getContext(), 120);
                            }

                            pastePopWindow.showFiltrateLocation(((EditText)child).getText().toString(), mParentView,
                                    x, location[1] + v.getBottom() - Utils.dp2px(YJApplication.getContext(), 10), true);
                            // Returning false leaves the long click unconsumed, so the EditText's
                            // own long-press handling, such as text selection, still runs after
                            // the popup opens.
                            return false;
                        }
                    });
                }
            }
        }
    }


    /**
     * Accepts either 15 digits, or 17 digits followed by a digit or an X in either case. Unlike
     * isIDNumber it also admits the 15-digit form, and it returns false instead of throwing for
     * null.
     */
    public static boolean isIdentity(String identity) {
        String idRegex = "^\\d{15}$|^\\d{17}[0-9Xx]$";
        if (TextUtils.isEmpty(identity)) {
            return false;
        } else {
            boolean isIdentity = identity.matches(idRegex);
            return isIdentity;
        }
    }

    /**
     * 判断字符串是不是为空(包括 null)
     *
     * @param s
     * @return
     */
    public static boolean IsEmptyOrNullString(String s) {
        // Whitespace-only strings count as empty because the string is trimmed before its length
        // is checked.
        return (s == null) || (s.trim().length() == 0);
    }

    /**
     * dip转px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dp2px(Context context, float dpValue) {
        // applyDimension multiplies by the display density and the cast truncates: 10.5 dp at
        // density 1.5 is 15.75 px and returns 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static int getScreenDensity(Context context) {
        // The context must be an Activity, since the cast is unchecked. The value returned is
        // densityDpi, such as 480, not a width.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.densityDpi;// 屏幕密度（dpi）
        return screenWidth;
    }

    static public int px2dip(Context context, float pxValue) {
        // Adds 0.5 before truncating so positive values round to nearest: 15 px at density 2.0
        // gives 7.5 + 0.5, which becomes 8 dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp转px
     *
     * @param context
     * @param spValue
     * @return
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting; rounding works as in px2dip, so 14
        // sp at a scaledDensity of 3.0 gives 42.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /*将字符串转为时间(yyyy-MM-dd HH:mm:ss)*/
    public static Date StringToData1(String dataStr){
        // Any string that does not begin with a "yyyy-MM-dd HH:mm:ss" value yields the current
        // time rather than an error, so callers cannot tell a failed parse from now. Text after
        // the seconds is ignored by parse.
        try {
            SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.parse(dataStr);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /*将字符串转为时间(yyyy-MM-dd HH:mm:ss)*/
    public static Date StringToData2(String dataStr){
        // Same pattern and same fallback to the current time as StringToData1.
        try {
            SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.parse(dataStr);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /*将字符串转为时间(yyyy-MM-dd)*/
    public static String StringToDataFormat(String dataStr){
        // The input must carry the full "yyyy-MM-dd HH:mm:ss" form; only its date part is kept and
        // reformatted with zero padding. Empty or unparseable input returns an empty string.
        if (!TextUtils.isEmpty(dataStr)) {
            try {
                SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = sdf.parse(dataStr);
                return  new SimpleDateFormat("yyyy-MM-dd").format(date);
            } catch (ParseException e) {
                return "";
            }
        } else {
            return "";
        }
    }

    /*
*格式化时间为yyyy/MM/dd HH:mm
*/
    public static String  getTime_1(Date date){

        // Formatting uses the device's default time zone and locale, as does every
        // SimpleDateFormat in this class, since none is given a locale or zone.
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return   sdf.format(date);

    }

    public static String  getTime_3(Date date){

        // Compact timestamp with no separators, fourteen digits from year to second;
        // getFileSuffixString uses it in file names.
        SimpleDateFormat sdf= new SimpleDateFormat("yyyyMMddHHmmss");
        return   sdf.format(date);

    }

    /*
                *格式化时间为MM月dd日 HH:mm
                */
    public static String  getTime(Date date){

        // The year is left out, so this text cannot be parsed back on its own; stringToDate
        // rebuilds a Date from this form by adding the current year.
        SimpleDateFormat sdf= new SimpleDateFormat("MM月dd日 HH:mm");
        return   sdf.format(date);

    }

    /*
    *格式化时间为yyyy-MM-dd
    */
    public static String  getTime_t(Date date){

        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        return   sdf.format(date);

    }

    /**
     * Prefixes the current year to a "MM月dd日 HH:mm" string before parsing, so a value from last
     * year is placed in this year. On a parse failure the stack trace is printed and the current
     * time, created first, is returned.
     */
    public static Date  stringToDate(String dateStr){

        Date date = new Date();
        String dateStrNowYear = new SimpleDateFormat("yyyy").format(date);

        try {
            date = new SimpleDateFormat("yyyyMM月dd日 HH:mm").parse(dateStrNowYear + dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /*
                *格式化时间为yyyy-MM-dd HH:mm:ss
                */
    public static String  getTimeATomillisecond(Date date){

        // Inverse of StringToData1 and dateToStamp, producing text they can parse.
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return   sdf.format(date);

    }

    /*
*格式化时间为yyyy-MM-dd HH:mm
*/
    public static String  getTimeATomilli(Date date){

        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return   sdf.format(date);

    }

    /*将字符串转为时间(yyyy年MM月dd日 HH:mm)*/
    public static Date stringToData2(String dataStr){
        try {
            // Needs the year written out; a string in the year-less form made by getTime fails
            // here and yields the current time.
            SimpleDateFormat sdf= new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            return sdf.parse(dataStr);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * 动态申请权限时，若权限被拒绝勾选不再提示，提示用户去设置界面手动为app授予该权限
     *
     * @param activity
     */
    public static void showRequestPerDialog(final Activity activity) {
        // The negative button opens this app's page in system settings, where permissions can be
        // changed; the positive button only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您可以去设置界面手动授予权限")
                .setNegativeButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivity(intent);
                    }
                })
                .setPositiveButton("取消", null)
                .create()
                .show();
    }

    /**
     * 将字符串转为时间戳
     * @param s
     * @return
     */
    public static long dateToStamp(String s){
        // Milliseconds since the epoch for a "yyyy-MM-dd HH:mm:ss" string in the default time
        // zone; an unparseable string returns the current time instead.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(s);
            return date.getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    public static Date convertCnDate(String cprq) {
        // 如cprq="2008年11月2日 10时30分" ,取得2008年11月2日 10时30分中各种分隔符
        int yearPos = cprq.indexOf("年");// 返回"年"字在cprq中的位置
        int monthPos = cprq.indexOf("月");// 返回"月"字在cprq中的位置
        int dayPos = cprq.indexOf("日");// 返回"日"字在cprq中的位置
        int hourPos = cprq.indexOf("时");// 返回"时"字在cprq中的位置
        int minPos = cprq.indexOf("分");// 返回"分"字在cprq中的位置
        // Every one of the five markers must be present; a missing one makes indexOf return -1 and
        // the matching substring throws, and a non-numeric part makes parseInt throw.
        String cnYear = cprq.substring(0, yearPos);// 2008
        String cnMonth = cprq.substring(yearPos + 1, monthPos);// 11
        String cnDay = cprq.substring(monthPos + 1, dayPos);// 2
        String cnhour = cprq.substring(dayPos + 1, hourPos); // 10
        String cnmin = cprq.substring(hourPos + 1, minPos);// 30
        // Calendar.getInstance starts at the current moment and only year through minute are set,
        // so seconds and milliseconds keep their current values and two calls with the same text
        // can give different results.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, Integer.parseInt(cnYear));
        // Calendar的月份从0开始
        c.set(Calendar.MONTH, Integer.parseInt(cnMonth) - 1);
        c.set(Calendar.DATE, Integer.parseInt(cnDay));
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(cnhour));
        c.set(Calendar.MINUTE, Integer.parseInt(cnmin));
        return c.getTime();
    }

    /*将字符串转为时间(yyyy-MM-dd HH:mm:ss)*/
    public static Date stringToData1(String dataStr){
        try {
            SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            ParsePosition pos = new ParsePosition(0);
            // Parsing with a ParsePosition returns null instead of throwing when the text does not
            // match, so this method can return null; the catch only covers other runtime
            // exceptions.
            return sdf.parse(dataStr,pos);
        } catch (Exception e) {
            return new Date();
        }
    }

    public static String saveLevelDecimal(double number){
        // "#.00" always shows two decimals but drops a zero integer part: 3.14159 gives "3.14" and
        // 0.5 gives ".50". DecimalFormat rounds half-even by default.
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(number);
    }

    public static String saveOneDecimal(double number){
        // One decimal with the same missing leading zero: 0.25 gives ".2" under half-even
        // rounding, and 2.0 gives "2.0".
        DecimalFormat df = new DecimalFormat("#.0");
        return df.format(number);
    }

    public static String saveOneDecimal1(double number){
        // ROUND_UP rounds away from zero at one decimal, so 1.21 becomes "1.3". The BigDecimal is
        // built from the double's shortest decimal string, so 1.1 stays "1.1".
        return BigDecimal.valueOf(number).setScale(1, BigDecimal.ROUND_UP).toString();
    }

    /*显示距离*/
    public static String DistanceFormula(double dis){
        // Below 1000 the metres are truncated, so 999.9 shows as 999. From 1000 up the value
        // becomes kilometres through saveOneDecimal1, so 1234 gives "约1.3公里" and exactly 1000
        // gives "约1.0公里".
        if(dis < 1000){
            return "约" + (int) dis + "米";
        } else {
            return "约" + saveOneDecimal1(dis / 1000) + "公里";
        }
    }

    /*
打电话，调到系统的拨打界面
*/
    public static void diallPhone(Context context, String phoneNum){
        // ACTION_DIAL only opens the dialler with the number filled in; the user still has to
        // place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 通过对象的序列化和反序列化实现集合的深拷贝
     *
     * @param srcList ,要拷贝的源集合对象
     * @return 拷贝的目标集合对象
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> depCopy(List<T> srcList) {
        // Round-trips the list through Java serialization, so the list, its elements and
        // everything they reference must be serializable. An IOException, which includes a
        // non-serializable element, or a missing class prints the stack trace and returns null, so
        // callers must check the result.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(srcList);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(
                    byteOut.toByteArray());
            ObjectInputStream inStream = new ObjectInputStream(byteIn);
            return (List<T>) inStream.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    public static void call(Context context, String phone) {
        // Builds the same dial intent as diallPhone.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    public static void setOnclickListener(final Context mContext, final TextView view, final String orderNo, final ShowPhoneType showPhoneType) {
        // Only text longer than six characters with a non-empty order number becomes blue and
        // clickable; a click fetches or reuses the order's phone numbers and shows the one chosen
        // by showPhoneType.
        if (!TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(view.getText()) && view.getText().length() > 6) {
            view.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //显示电话
                    showPhone(mContext, orderNo, v, showPhoneType);
                }
            });
        }
    }

    /**
     * Numbers are cached per order number in YJApplication.orderPhoneMap, so only the first click
     * for an order makes a request. A failed request shows the server message and caches nothing,
     * so the next click tries again. mContext must be a LifecycleProvider for the request and an
     * Activity for the popup, as both are unchecked casts.
     */
    public static void showPhone(final Context mContext, final String orderNo, final View view, final ShowPhoneType showPhoneType) {
        if (YJApplication.orderPhoneMap.get(orderNo) != null) {
            Utils.showPhonePop(mContext, YJApplication.orderPhoneMap.get(orderNo), view, showPhoneType);
        } else {
            HttpRxObserver httpRxObserver = new HttpRxObserver() {
                @Override
                protected void onStart(Disposable d) {
                }

                @Override
                protected void onError(ApiException e) {
                    Utils.shortToast(mContext,e.getMsg());
                }

                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                protected void onSuccess(Object o) {
                    // The response's string form is parsed as JSON into an OrderPhoneBean, which
                    // is cached before the popup is shown so a later click reads it from the map.
                    OrderPhoneBean orderPhoneBean = new Gson().fromJson(o.toString(), OrderPhoneBean.class);
                    if (orderPhoneBean != null) {
                        YJApplication.orderPhoneMap.put(orderNo, orderPhoneBean);
                        Utils.showPhonePop(mContext, orderPhoneBean, view, showPhoneType);
                    }
                }
            };
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getOrderEncryptionMsg(
                    new DeliveryUpdateInfoByOrderIdCmd(orderNo).getRequestBody()), (LifecycleProvider) mContext).subscribe(httpRxObserver);
        }
    }

    public static void showPhonePop(Context mContext, OrderPhoneBean orderPhoneBean, View view, ShowPhoneType showPhoneType) {
        String phone = null;
        // The enum value picks which of the bean's five numbers to show; if that number is empty
        // no popup appears, and a null showPhoneType makes the switch throw.
        switch (showPhoneType) {
            case SHIP:
                phone = orderPhoneBean.getShipPhone();
                break;
            case RECEIVE:
                phone = orderPhoneBean.getReceivePhone();
                break;
            case BIGCUSTOMER:
                phone = orderPhoneBean.getBigCustomerPhone();
                break;
            case ADVANCEFREIGHT:
                phone = orderPhoneBean.getAdvanceFreightPhone();
                break;
            case CONSIGNEE:
                phone = orderPhoneBean.getConsigneePhone();
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(phone)) {
            new StatisticsContentPopWindow((Activity) mContext, phone).builder()
                    .showTop(view, true);
        }
    }

    public static void setOnclickListener(final Context mContext, final TextView view, final String phone) {
        // Variant for a phone number that is already known: it applies the same six-character and
        // colour rule, but the click shows the popup directly, without a request or cache.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(view.getText()) && view.getText().length() > 6) {
            view.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsContentPopWindow popWindow = new StatisticsContentPopWindow((Activity) mContext, phone).builder();
                    //显示电话
                    popWindow.showTop(view, true);
                }
            });
        }
    }

    public static String setNoEmptyTag(Object obj) {
        // Casts without converting, so a tag that is not a String throws ClassCastException; null
        // passes through.
        return obj == null ? null : (String) obj;
    }

    public static String setNoEmptyText(TextView text) {
        // Trims the text and maps an empty result to null: "  " gives null and " ab " gives "ab".
        String trim = text.getText().toString().trim();
        return TextUtils.isEmpty(trim) ? null : trim;
    }

    // 获得应用程序版本号
    public static int getVersionCode(Context mContext) {
        // Stays 0 when the package lookup throws.
        int versionCode = 0;

        try {
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    public static boolean isLogin(PreferencesService preferencesService) {
        // Logged in means the preference stored under the key held in preferencesService.token is
        // non-empty.
        return !TextUtils.isEmpty(preferencesService.getInfoByKey(preferencesService.token));
    }

    /**
     * 获取当前的版本号
     *
     * @return
     */
    public static String getVerName() {
        // Stays empty when the lookup throws, so callers get "" rather than null.
        String verName = "";
        try {
            verName = YJApplication.getContext().getPackageManager()
                    .getPackageInfo(YJApplication.getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verName;
    }

    @SuppressLint("MissingPermission")
    public static String getSerialId(Context context) {
        // Returns "" when the telephony service reports no device id, but null when the call
        // throws, since the empty catch leaves the initial value.
        String tmpserialId = null;
        try {
            TelephonyManager phoneMgr = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            tmpserialId = phoneMgr.getDeviceId();
            if (tmpserialId == null)
                tmpserialId = "";
        } catch (Exception e) {

        }
        return tmpserialId;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Looks only at the default active network; no active network gives null info and false.
        NetworkInfo info = conn.getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }

    public static void setFullScreen(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // FLAG_FULLSCREEN hides the status bar, and FLAG_LAYOUT_NO_LIMITS lets the window extend
        // beyond the screen bounds.
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(params);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * 关闭虚拟键盘
     */
    public static void closeInputMethod(Activity context) {
        // Any exception is swallowed; getCurrentFocus returns null when no view has focus, and the
        // resulting NullPointerException is ignored, leaving the keyboard as it is.
        try {
            // 隐藏键盘
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * 8-16位
     * 字母+数字
     *
     * @param identity
     * @return
     */
    public static boolean isPassword(String identity) {
        // Length 8 to 16 with at least one digit and at least one ASCII letter; other characters
        // such as symbols are allowed, so "abc12345" and "ab#12345" pass while "12345678" fails.
        boolean isIdentity;
        if (TextUtils.isEmpty(identity)) {
            isIdentity = false;
        } else {
            if (identity.length() >= 8 && identity.length() <= 16) {
                boolean hasNumber = isIncludeNumber(identity);
                if (hasNumber) {
                    boolean hasLetter = isIncludeLetter(identity);
                    if (hasLetter) {
                        isIdentity = true;
                    } else {
                        isIdentity = false;
                    }
                } else {
                    isIdentity = false;
                }
            } else {
                isIdentity = false;
            }
        }
        return isIdentity;
    }

    /**
     * Needs a first character for which Character.isLetter is true, which includes Chinese
     * characters, a length of 5 to 20, and at least one ASCII letter somewhere; digits and symbols
     * are otherwise free. "a1234" passes and "1abcd" fails.
     */
    public static boolean isAccount(String identity) {
        boolean isIdentity;
        if (TextUtils.isEmpty(identity)) {
            isIdentity = false;
        } else {
            char fristChar = identity.charAt(0);
            boolean startsWithLetter = Character.isLetter(fristChar);
            if (startsWithLetter) {
                if (identity.length() >= 5 && identity.length() <= 20) {
                    boolean hasLetter = isIncludeLetter(identity);
                    if (hasLetter) {
                        isIdentity = true;
                    } else {
                        isIdentity = false;
                    }
                } else {
                    isIdentity = false;
                }
            } else {
                isIdentity = false;
            }
        }
        return isIdentity;
    }

    public static boolean isIncludeNumber(String pas){
        // find looks for a match anywhere in the string, unlike String.matches, so one digit in
        // any position is enough.
        Pattern p = Pattern.compile("[0-9]");
        Matcher m = p.matcher(pas);
        if(m.find()){
            return true;
        }else {
            return false;
        }
    }

    public static boolean isIncludeLetter(String pas){
        Pattern p = Pattern.compile("[a-zA-Z]");
        Matcher m = p.matcher(pas);
        if(m.find()){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 某Activity是否正在前台运行
     *
     * @param context
     * @param className
     * @return
     */
    public static boolean isForeground(Context context, String className) {

        // className must be the fully qualified name, since it is compared with getClassName of
        // the top activity in the first task returned.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list =
                am.getRunningTasks(1);

        if (list != null && list.size() > 0) {

            ComponentName cpn = list.get(0).topActivity;

            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }


    /**
     * Keeps the first three and last two characters and stars the rest, at least one star:
     * "12345678901" gives "123******01". Five characters or fewer become the first three plus one
     * star, and fewer than three characters make substring throw.
     */
    public static String phoneStar(String phone) {
        if (phone != null && !TextUtils.isEmpty(phone)) {
            String first = phone.substring(0, 3);
            if (phone.length() > 5) {
                String end = phone.substring(phone.length() - 2, phone.length());
                String sign = "*";
                for (int i = 1; i < phone.length() - 5; i++) {
                    sign += "*";
                }
                phone = first + sign + end;
            } else {
                phone = first + "*";
            }
        }
        return phone;
    }

    /**
     * Keeps the first and last characters with stars between, at least one: "ABCD" gives "A**D"
     * and "ABC" gives "A*C"; one or two characters become the first character plus "*".
     */
    public static String getName(String name) {
        if (name != null && !TextUtils.isEmpty(name)) {
            String first = name.substring(0, 1);
            if (name.length() > 2) {
                String end = name.substring(name.length() - 1, name.length());
                String sign = "*";
                for (int i = 1; i < name.length() - 2; i++) {
                    sign += "*";
                }
                name = first + sign + end;
            } else {
                name = first + "*";
            }
        }
        return name;
    }

    /**
     * Always produces eighteen characters: the first three, thirteen stars and the last two,
     * whatever the input length, so a 15-character number also comes out as 18. Fewer than three
     * characters make substring throw.
     */
    public static String getIdCardNum(String idCardNum) {
        if (idCardNum != null && !TextUtils.isEmpty(idCardNum)) {
            String first = idCardNum.substring(0, 3);
            String end = idCardNum.substring(idCardNum.length() - 2, idCardNum.length());
            String sign = "*************";
            idCardNum = first + sign + end;
        }
        return idCardNum;
    }

    /**
     * 监测网络是否可用
     *
     * @param c
     * @return
     */
    public static boolean isNetworkAvailable(Context c) {
        // Unlike isConnected, this scans every network the device reports and returns true if any
        // is in the CONNECTED state.
        if (c == null) {
            return false;
        } else {
            ConnectivityManager connect = (ConnectivityManager) c.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connect == null) {
                return false;
            } else {
                NetworkInfo[] info = connect.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static String getFileSuffixString(String url) {
        // The URL's content is ignored apart from being non-empty; every such URL gets a name made
        // of the current fourteen-digit timestamp plus a fixed suffix, so two calls within the
        // same second return the same name.
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            return getTime_3(new Date()) + "回执单.png";
        }
    }

    public static String stringFilter1(String str) throws PatternSyntaxException {
        // 只保留汉字
        String regEx = "[^\u4e00-\u9fa5]";
        // The negated class matches every character outside U+4E00 to U+9FA5, so replaceAll
        // deletes digits, letters, spaces and punctuation: "a中b文1" gives "中文".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            boolean isOpen = imm.isActive();//isOpen若返回true，则表示输入法打开
            // Hides the keyboard only when the input method is active and some view has focus;
            // otherwise nothing happens.
            if (isOpen) {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (context.getCurrentFocus() != null)
                    inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isNotEmpty(List list) {
        if (list != null && list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * <p>Title: getAddress</p>
     * <p>Description: 转换地址名称</p>
     *
     * @param regeocodeAddress 逆向地理编码信息类
     * @return Address
     */
    public static Address getAddress(RegeocodeAddress regeocodeAddress) {
        // Splits reverse-geocoding data into a main line and a sub line. The text of the formatted
        // address after the township is the first candidate, followed by township, district, city
        // and province; empty ones are skipped, repeats are removed, and the first two left become
        // mapAddress and subAddress. Province "P", city "C", district "D", township "T" and
        // formatted address "PCDTRoad5" give "Road5" and "T".
        Address address = new Address();

        String country = regeocodeAddress.getCountry();    //国家
        String province = regeocodeAddress.getProvince();   //省
        String city = regeocodeAddress.getCity();   //市
        String cityCode = regeocodeAddress.getCityCode();   //城市编号
        String county = regeocodeAddress.getDistrict();  //县
        String adCode = regeocodeAddress.getAdCode();   //地区编号
        String shipaddress = regeocodeAddress.getTownship();  //乡镇
        String formataddress = regeocodeAddress.getFormatAddress();

        String subAddress = "";
        int index = formataddress.indexOf(shipaddress);
        // With no township the district anchors the search instead; the township length added next
        // is then 0, so the text kept starts at the district name: "PCDRoad5" gives "DRoad5".
        if (StringUtils.isEmptyString(shipaddress)) {
            index = formataddress.indexOf(county);
        }
        String mapAddress = formataddress.substring(index + shipaddress.length(), formataddress.length());
        List<String> list = new ArrayList<>();
        if (StringUtils.isNotEmptyString(mapAddress)) {
            list.add(mapAddress);
        }

        if (StringUtils.isNotEmptyString(shipaddress)) {
            list.add(shipaddress);
        }
        if (StringUtils.isNotEmptyString(county)) {
            list.add(county);
        }

        if (StringUtils.isNotEmptyString(city)) {
            list.add(city);
        }

        if (StringUtils.isNotEmptyString(province)) {
            list.add(province);
        }

        list = removeDuplicateWithOrder(list);

        if (isNotEmpty(list)) {
            if (list.size() > 0) {
                mapAddress = list.get(0);
            }
            if (list.size() > 1) {
                subAddress = list.get(1);
            }
        }

        // 去掉副地址中与主地址重复的部分
        if (StringUtils.isNotEmptyString(mapAddress) && StringUtils.isNotEmptyString(subAddress) &&
                subAddress.indexOf(mapAddress) > 0) {
            // A sub line "XRoad5" with main line "Road5" becomes "X"; a main line found at
            // position 0 of the sub line leaves it unchanged.
            subAddress = subAddress.substring(0, subAddress.indexOf(mapAddress));
        }

        address.setCountry(country);
        address.setProvince(province);
        address.setCity(city);
        address.setCityCode(cityCode);
        address.setDistrict(county);
        address.setAdCode(adCode);
        address.setMapAddress(mapAddress);
        address.setSubAddress(subAddress);

        return address;
    }

    public static Address getAddress(PoiItem poiItem) {
        Address address = new Address();

        String province = poiItem.getProvinceName();   //省
        String city = poiItem.getCityName();   //市
        String county = poiItem.getAdName();  //县
        String adCode = poiItem.getAdCode();
        String cityCode = poiItem.getCityCode();
        // The POI title is the main candidate and its snippet the sub one, with district, city and
        // province as fallbacks when either is empty or they repeat each other. A POI without a
        // point makes getLatLonPoint return null and the next line throw.
        String mapAddress = poiItem.getTitle();
        String subAddress = poiItem.getSnippet();
        double lon = poiItem.getLatLonPoint().getLongitude();
        double lat = poiItem.getLatLonPoint().getLatitude();

        address.setProvince(province);
        address.setCity(city);
        address.setAdCode(adCode);
        address.setCityCode(cityCode);
        address.setDistrict(county);

        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(mapAddress)) {
            list.add(mapAddress);
        }

        if (!TextUtils.isEmpty(subAddress)) {
            list.add(subAddress);
        }

        if (!TextUtils.isEmpty(county)) {
            list.add(county);
        }

        if (!TextUtils.isEmpty(city)) {
            list.add(city);
        }

        if (!TextUtils.isEmpty(province)) {
            list.add(province);
        }
        list = removeDuplicateWithOrder(list);
        if (isNotEmpty(list)) {
            if (list.size() > 0) {
                mapAddress = list.get(0);
            }
            if (list.size() > 1) {
                subAddress = list.get(1);
            }
        }

        // 去掉副地址中与主地址重复的部分
        if (!TextUtils.isEmpty(mapAddress) && !TextUtils.isEmpty(subAddress) &&
                subAddress.indexOf(mapAddress) > 0) {
            subAddress = subAddress.substring(0, subAddress.indexOf(mapAddress));
        }

        address.setMapAddress(mapAddress);
        address.setSubAddress(subAddress);
        address.setLat(lat);
        address.setLon(lon);

        return address;
    }


    //List 剔除重复项
    public static List<String> removeDuplicateWithOrder(List<String> list) {
        // Keeps the first occurrence of each string in its original order and returns a new list,
        // leaving the input untouched: [C, D, C, P] gives [C, D, P]. contains makes this
        // quadratic, which the five-item lists built here keep small.
        List<String> newlist = new ArrayList<>();
        for (String str : list) {
            if (!newlist.contains(str)) {
                newlist.add(str);
            }
        }

        return newlist;
    }

    public static String SEVERTODAYTIME = "";

    /**
     * 获取最小预约时间（单位分钟）
     *
     * @return 最小时间
     */
    public static String getMinAptTimeStr(int addTime) {
        // Rounds now plus addTime minutes up to the next ten-minute mark: 14:37 becomes 14:40 and
        // 14:30 stays, while 14:50 and anything from 14:51 go to 15:00. Carries into hour, day,
        // month and year are then done by hand.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, addTime);
        // maxDays is the length of the month of the shifted time; a day one past it means the day
        // carry crossed the month end.
        int maxDays = calendar.getActualMaximum(Calendar.DATE);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        if (min % 10 != 0) {
            if (min > 50) {
                hour++;
                min = 0;
            } else {
                min = (min / 10 + 1) * 10;
            }
        } else {
            if (min == 50) {
                hour++;
                min = 0;
            }
        }
        if (hour == 24) {
            hour = 0;
            day++;
        }

        if (day == maxDays + 1) {
            day = 1;
            month++;
        }

        if (month == 13) {
            month = 1;
            year++;
        }

        // Fields are not zero-padded: nine o'clock prints as "9:0:00", and months and days below
        // ten have one digit, so callers comparing these strings must allow for that.
        String minDateStr = year + "-" + month + "-" + day + " " +
                hour + ":" + min + ":00";
        return minDateStr;
    }

    /**
     * 获取最小预约时间（单位分钟）
     *
     * @return 最小时间
     */
    public static Date getMinAptTime(int addTime) {

        // Applies the same rounding as getMinAptTimeStr, then parses the unpadded text back, which
        // SimpleDateFormat accepts since it is lenient about digit counts; null is returned only
        // if that parse fails.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, addTime);
        int maxDays = calendar.getActualMaximum(Calendar.DATE);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        if (min % 10 != 0) {
            if (min > 50) {
                hour++;
                min = 0;
            } else {
                min = (min / 10 + 1) * 10;
            }
        } else {
            if (min == 50) {
                hour++;
                min = 0;
            }
        }
        if (hour == 24) {
            hour = 0;
            day++;
        }

        if (day == maxDays + 1) {
            day = 1;
            month++;
        }

        if (month == 13) {
            month = 1;
            year++;
        }

        String minDateStr = year + "-" + month + "-" + day + " " +
                hour + ":" + min + ":00";
        try {
            return format.parse(minDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static boolean isToday(Date date) {
        // Compares calendar days in the default time zone by formatting both dates as yyyyMMdd
        // strings.
        Date today = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
        String nowDay = sf.format(today);

        String day = sf.format(date);
        return day.equals(nowDay);
    }

    /**
     * 获取date之后第days日
     */

    public static Date addDays(Date date, int days) {
        // Calendar.add carries across month and year ends, and negative days go backwards: adding
        // 1 to the last day of a month gives the first of the next.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    public static List<MediaPlayer> rawList = new ArrayList<MediaPlayer>();

    public static boolean isPlay = true;
    /**
     * Shared date-only format used by both checkTime overloads; parse reads only the leading
     * yyyy-MM-dd, so longer date-time strings also parse, to midnight of that day.
     */
    static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Lists every installed package visible to the app and checks for an exact name match.
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从packageInfos中将包名逐一取出，压入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Keeps length characters at each end with stars between; the star count is the text length
     * minus length minus 1, at least one, so "ABCDEFGH" with length 2 gives "AB*****GH", one
     * character longer than the input. A text of length + 1 characters or fewer becomes its first
     * length characters plus one star, and a shorter text makes substring throw.
     */
    public static String textStar(String text, int length) {
        if (text != null && !TextUtils.isEmpty(text)) {
            String first = text.substring(0, length);
            if (text.length() > length + 1) {
                String end = text.substring(text.length() - length, text.length());
                String sign = "*";
                for (int i = 1; i < text.length() - (length + 1); i++) {
                    sign += "*";
                }
                text = first + sign + end;
            } else {
                text = first + "*";
            }
        }
        return text;
    }

    /**
     * Keeps four characters at each end with exactly four stars: "1234567890123456" gives
     * "1234****3456". Four characters or fewer are returned unchanged; from five to seven
     * characters the ends overlap, so "12345" gives "1234****2345". Null or empty gives "".
     */
    public static String textStarBank(String text) {
        if (text != null && !TextUtils.isEmpty(text)) {
            if (text.length() > 4) {
                String first = text.substring(0, 4);
                String end = text.substring(text.length() - 4, text.length());
                text = first + "****" + end;
            }
        } else {
            text = "";
        }
        return text;
    }

    /**
     * Any other value, including null, falls back to the same text as CASH.
     */
    public static String getPayTypeStr(PayType payType) {
        if (payType == PayType.CASH) {
            return "现付";
        } else if (payType == PayType.PRESENTATION) {
            return "提付";
        } else if (payType == PayType.MONTHLY) {
            return "月结";
        } else if (payType == PayType.RETURN_PAYMENT) {
            return "回单付";
        } else {
            return "现付";
        }
    }

    public static String judgmentTxtNumber(String s) {
        // Only the exact text "0" is blanked like null; "0.0" or "00" are returned unchanged.
        if (s == null || s.equals("0")) {
            return "";
        }
        return s;
    }

    public static String judgmentTxtValue(String s) {
        // Blanks null, the empty string and the four-letter text "null".
        if (s == null || TextUtils.isEmpty(s) || "null".equals(s)) {
            return "";
        }
        return s;
    }

    /**
     * Joins with commas and no spaces, so [a, b] gives "a,b"; a null element is appended as the
     * text "null".
     */
    public static String list2String(List<String> paramList) {
        if ((paramList == null) || (paramList.size() == 0)) {
            return "";
        }
        StringBuilder localStringBuilder = new StringBuilder();
        for (int i = 0; i < paramList.size(); i++) {
            if (i == 0) {
                localStringBuilder.append(paramList.get(i));
            } else {
                localStringBuilder.append(",");
                localStringBuilder.append(paramList.get(i));
            }
        }
        return String.valueOf(localStringBuilder);
    }

    /**
     * Unlike judgmentTxtValue, an empty string is returned as it is; only null and "null" become
     * "".
     */
    public static String toString(String text) {
        if (text != null && !"null".equals(text)) {
            return text;
        }
        return "";
    }

    /**
     * Objects go through their toString by concatenation, so besides null only an object whose
     * text is empty gives "-".
     */
    public static String setString(Object text) {
        if (text == null) {
            return "-";
        }
        if (TextUtils.isEmpty(text + "")) {
            return "-";
        }
        return text + "";
    }

    /**
     * Returns true when the range is unusable, after showing a toast; false means it can be used,
     * including when both ends are empty. Having only one end filled is an error. Both times are
     * reduced to whole days since the epoch before subtracting, so a gap of exactly maxDays days
     * passes and one more day fails.
     */
    public static boolean checkTime(Context context, String start, String end, int maxDays) {
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            try {
                Date parsestart = sdf.parse(start);
                Date parseend = sdf.parse(end);
                if (parsestart.getTime() > parseend.getTime()) {
                    Utils.shortToast(context, "开始时间不能大于结束时间");
                    return true;
                }
                long days = (parseend.getTime() / 1000 / 3600 / 24 - parsestart.getTime() / 1000 / 3600 / 24);
                if (days > maxDays) {
                    Utils.shortToast(context, "查询时间段不能超过" + maxDays + "天");
                    return true;
                }
            } catch (ParseException e) {
                // A parse error is only logged, and the method falls through to false, accepting
                // the range.
                LogUtils.e(e.getMessage());
            }
        } else {
            if (!TextUtils.isEmpty(start)) {
                if (TextUtils.isEmpty(end)) {
                    Utils.shortToast(context, "请选择完整时间段段查询");
                    return true;
                }
            } else {
                if (!TextUtils.isEmpty(end)) {
                    Utils.shortToast(context, "请选择完整时间段段查询");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks several labelled ranges at once and returns true on failure. A reversed or
     * half-filled range fails at once with its own toast; otherwise at least one range must be
     * complete and no longer than maxDays, or a summary toast naming every range joined by "/" is
     * shown. With ranges "A" and "B", where only A is filled and spans maxDays + 1 days, the toast
     * starts with "A/B".
     */
    public static boolean checkTime(Context context, List<TimeCheckBean> list, int maxDays) {
        String toast = "";
        boolean isAllEmpty = true;
        boolean isAllErrorTime = true;
        for (int i = 0; i < list.size(); i++) {
            TimeCheckBean timeCheckBean = list.get(i);
            if (timeCheckBean != null) {
                String start = timeCheckBean.getStartTime();
                String end = timeCheckBean.getEndTime();
                String name = timeCheckBean.getName();
                if (i == 0) {
                    toast += timeCheckBean.getName();
                } else {
                    if (i == (list.size() - 1)) {
                        toast += "/" + timeCheckBean.getName();
                    } else {
                        toast += "/" + timeCheckBean.getName();
                    }
                }
                if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                    try {
                        Date parsestart = sdf.parse(start);
                        Date parseend = sdf.parse(end);
                        if (parsestart.getTime() > parseend.getTime()) {
                            // Names longer than two characters lose their last two before the
                            // fixed suffix is added, so a six-character name keeps its first four.
                            if (name.length() > 2) {
                                Utils.shortToast(context, name.substring(0, name.length() - 2) + "开始时间不能大于结束时间");
                            } else {
                                Utils.shortToast(context, "开始时间不能大于结束时间");
                            }
                            return true;
                        }
                        // A complete range that parses and is within maxDays clears
                        // isAllErrorTime; an unparseable complete range leaves it set and so
                        // counts as too long.
                        long days = (parseend.getTime() / 1000 / 3600 / 24 - parsestart.getTime() / 1000 / 3600 / 24);
                        if (days <= maxDays) {
                            isAllErrorTime = false;
                        }
                    } catch (ParseException e) {
                        LogUtils.e(e.getMessage());
                    }
                }
                if (!TextUtils.isEmpty(start) || !TextUtils.isEmpty(end)) {
                    isAllEmpty = false;
                    if (!TextUtils.isEmpty(start)) {
                        if (TextUtils.isEmpty(end)) {
                            Utils.shortToast(context, "请选择完整的" + name + "段查询");
                            return true;
                        }
                    } else {
                        if (!TextUtils.isEmpty(end)) {
                            Utils.shortToast(context, "请选择完整的" + name + "段查询");
                            return true;
                        }
                    }
                }

            }
        }
        // An empty list also lands here: isAllEmpty stays true and the single-item branch shows
        // "请选择" followed by an empty name list.
        if (isAllEmpty || isAllErrorTime) {
            if (list.size() > 1) {
                Utils.shortToast(context, toast + "至少选择一个并不能超过" + maxDays + "天");
            } else if (isAllEmpty) {
                Utils.shortToast(context, "请选择" + toast);
            } else if (isAllErrorTime) {
                Utils.shortToast(context, toast + "不能超过" + maxDays + "天");
            }
            return true;
        } else {
            return false;
        }
    }

    public static void setTime(Calendar selectedDate, boolean isEnd) {
        // Moves the calendar to the first or last second of its day in place; milliseconds are not
        // touched, so an end time keeps whatever milliseconds it had.
        if (isEnd) {
            selectedDate.set(Calendar.HOUR_OF_DAY, 23);
            selectedDate.set(Calendar.MINUTE, 59);
            selectedDate.set(Calendar.SECOND, 59);
        } else {
            selectedDate.set(Calendar.HOUR_OF_DAY, 0);
            selectedDate.set(Calendar.MINUTE, 0);
            selectedDate.set(Calendar.SECOND, 0);
        }
    }

    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // Removes tabs, carriage returns and line feeds only; spaces are kept, and null
            // becomes "".
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static boolean isActivityOnTop(Activity activity) {
        // Reports whether the activity is still usable rather than whether it is in front: false
        // when it is null, finishing or, from API 17 where isDestroyed exists, destroyed.
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= 17) {
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return false;
                } else {
                    return true;
                }
            } else {
                if (activity.isFinishing()) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * 比较两个时间大小
     * 注： 0=比较出错  1=结束时间早于开始时间  2=时间相等  3=结束时间晚于开始时间
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static int getTimeCompareSize(Calendar startTime, Calendar endTime) {
        // Compares epoch milliseconds; 0 is left only when reading a time throws, as for a null
        // Calendar.
        int i = 0;
        try {
            Date startDate = startTime.getTime();
            Date endDate = endTime.getTime();
            if (endDate.getTime() < startDate.getTime()) {
                i = 1;
            } else if (endDate.getTime() == startDate.getTime()) {
                i = 2;
            } else if (endDate.getTime() > startDate.getTime()) {
                i = 3;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    public static String CalendarConvertString(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(calendar.getTime());
    }

    public static Calendar StringConvertCalendar(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // An unparseable string leaves date null, and Calendar.setTime then throws, so callers
        // must pass the full "yyyy-MM-dd HH:mm:ss" form.
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 比较两个时间大小
     *
     * @param beginTimec
     * @param endTimec
     * @return true代表超过31天
     */
    public static boolean compareTime(Date beginTimec, Date endTimec) {
        boolean flag = false;
        // Integer division truncates partial days: 31 days and 23 hours counts as 31 and gives
        // false, only 32 full days or more give true, and a reversed range gives a negative count
        // and false.
        long a = (endTimec.getTime() - beginTimec.getTime()) / (1000 * 60 * 60 * 24);
        if (a > 31) {
            flag = true;
        } else {
            flag = false;
        }

        return flag;

    }

    /**
     * 获取非null的字符串
     *
     * @param str
     * @return
     */
    public static String getRealString(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    /*设置附近便民机构查询关键字*/
    public static String getNearbyOrganPoiKeyWords() {
        // Returns a single keyword string with place categories joined by "|", for a nearby-place
        // search.
        return "餐饮服务|道路附属设施|地名地址信息|风景名胜|公共设施|公司企业|购物服务|"
                + "交通设施服务|金融保险服务|科教文化服务|科教文化服务|汽车服务|汽车销售|汽车维修|"
                + "生活服务|体育休闲服务|医疗保健服务|住宿服务|商务住宅|政府机构及社会团体|"
                + "事件活动|室内设施|通行设施";
    }
}
