/*
 * Two string helpers: one masks the middle of an 11-digit phone number for display, and the other
 * joins a list of user ids into one comma-separated string. Both return an empty string for null
 * or empty input.
 */
package obmetec.zgf.com.obmetec.utils;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    public static String hidePhoneNumber(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum))
            return "";
        else if (phoneNum.length() == 11) {
            // [0-9]* with matches() requires every character to be a digit. Only then is the
            // number masked: 12345678901 becomes 123****8901, keeping characters 0-2 and 7-10. Any
            // other length or character returns the input unchanged.
            String regex = "[0-9]*";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(phoneNum);
            if (matcher.matches()) //判断是否是纯数字
                return phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, phoneNum.length());
            else
                return phoneNum;
        } else {
            return phoneNum;
        }
    }



    public static String getAddPartnerUserIds(List<String> userIds) {
        String userIdl = "";
        if (userIds != null) {
            if (userIds.size() > 0) {


                StringBuilder userIdssb = new StringBuilder();
                // The comma goes after every element except the last, so [a, b, c] yields a,b,c
                // with no trailing separator; a null element is appended as the text null.
                for (int i = 0; i < userIds.size(); i++) {
                    if (i == userIds.size() - 1)//最后
                        userIdssb.append(userIds.get(i));
                    else
                        userIdssb.append(userIds.get(i) + ",");
                }
                userIdl = userIdssb.toString();
            }
        }
        return userIdl;
    }

}
