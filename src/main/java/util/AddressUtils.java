/*
 * Static string helpers for masking identifiers, formatting and reordering hex text, and reading
 * the Wi-Fi hardware address; no method keeps state beyond its arguments.
 */
package util;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public abstract class AddressUtils {

    /**
     * Needs at least six characters. It keeps the first and last six around "****", so shorter
     * input throws, and input under twelve characters shows some characters in both halves.
     */
    public static String shortenAddress(String phone) {
        if (phone.isEmpty()) {
            return "";
        } else {
            return phone.substring(0, 6) + "****" + phone.substring(phone.length() - 6);
        }
    }

    public static String maskEmail(String email){
        if (email.isEmpty()) {
            return  "";
        } else {
            String[] parts = email.split("@");
            if (parts[0].length() > 3){
                return parts[0].substring(0,3) + "***" +parts[1];
            }else{
                return parts[0].charAt(0)  + "***" +parts[1];
            }

        }
    }

    //先转换16进制，若长度小于length，则在末尾补0到length长度
    public static String toPaddedHex(int number, int length) {
        //转换为16进制

        String hexString = Integer.toHexString(number);
        //补字符
        if (hexString.length() < length) {
            // Zeros go on the right, so toPaddedHex(255, 4) gives "ff00". Text already at or
            // beyond length, such as the eight digits of any negative number, is returned
            // unchanged.
            int paddingLength = length - hexString.length();
            for (int i = 0; i < paddingLength; i++) {
                hexString += "0";
            }
        }
        return hexString;
    }

    //生成随机小写字母
    public static char randomLetter() {
        // A new Random is made on every call; nextInt(26) + 97 spans 'a' (97) to 'z' (122).
        Random random = new Random();
        int randomInt = random.nextInt(26) + 97;
        return (char) randomInt;
    }

    /**
     * Removes only trailing '0' characters: "1200" gives "12" and "000" gives "", while inner and
     * leading zeros stay.
     */
    public static String stripTrailingZeros(String str){
        List<String> list = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            String string = chars[i] + "";
            list.add(string);// 每一位数依次加入到数列的每个元素中
        }
        String numr = "0";
        for (int i = list.size() - 1; i >= 0; i--) {// 从数的尾部开始循环判断该数列是否有要去掉的字符
            if (list.get(i).equals(numr)) {// 判断该数列的每一个元素是否和NUMR相等
                list.remove(i);// 如果相等就把该数列string的值去掉
            } else {
                break;// 如果不相等就停止是循环
            }

        }

        for (int i = 0; i < list.size(); i++){
            stringBuilder.append(list.get(i));
        }


        return stringBuilder.toString();
    }

    /**
     * Reverses the byte order of a hex string: "7800" gives "0078".
     */
    public static String reverseHex(String hex) {
        StringBuilder sb = new StringBuilder();
        // Walks two-character pairs from the end; an odd-length string loses its first character,
        // so "abc" gives "bc".
        for (int i = hex.length() - 2; i >= 0; i -= 2) {
            sb.append(hex, i, i + 2);
        }
        return sb.toString();
    }

    /**
     * MAC address of the Wi-Fi interface, or "" when the system does not expose it.
     */
    public static String getAddress() {
        // Returns the first interface named wlan0, in any case, that reports a hardware address,
        // as colon-separated hex pairs; no match or a SocketException gives "".
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (ni.getName().equalsIgnoreCase("wlan0") && mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        // %02x on a byte prints its unsigned value, so every byte becomes exactly
                        // two lowercase digits.
                        sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                    }
                    return sb.toString();
                }
            }
        } catch (SocketException ignored) {
        }
        return "";
    }

}
