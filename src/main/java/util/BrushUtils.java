/*
 * Static helpers and shared state for the toothbrush app: key strings, cached wallet and staking
 * values, BLE UART UUIDs, brush-mode tables, score and reward formatting, and TextView span
 * styling. Brush modes start from the table built by defaultBrushModes. updateBrushModeList picks
 * entries from that table by the id bytes a device reports and stores the result per device
 * address in brushModeCache, which getBrushModeList reads back. formatNodeScores and
 * setBrushDirectionImages read the same 16-character digit layout, so they must stay in step.
 * Every field is a mutable static that all callers share for the life of the process.
 */
package util;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.BrushModeBean;
import com.bradetro.toothbrush.bean.VersionBean;
import com.bradetro.toothbrush.util.sol4k.RpcUrl;
import com.clj.fastble.data.BleDevice;
import com.web3auth.core.types.Network;
import util.ByteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Declared abstract and holding only static members, so callers use it without creating an
 * instance.
 */
public abstract class BrushUtils {

    /**
     * Key strings shared by callers; any lookup compares the exact text, including the
     * "isFIrstEnter" casing, not the field name.
     */
    public static String lastTimeKey ="lastTime";
    public static String firstEnterKey ="isFIrstEnter";

    /**
     * Key names whose values read "isNotFirstEnter…", so their stored meaning is the inverse of
     * firstEnterKey's.
     */
    public static String recordsFirstEnterKey ="isNotFirstEnterRecords";
    public static String couponFirstEnterKey ="isNotFirstEnterNodeCoupon";

    /**
     * Null until some caller assigns it; readers must handle the unset case.
     */
    public static VersionBean latestVersion;

    /**
     * 10^6 and 10^9 written as decimal strings, for callers that do string-based arithmetic.
     */
    public static String millionAmount = "1000000";
    public static String billionAmount = "1000000000";
    // Raw token units in one ORAL.
    public static final long StakeUnit = 1000000L;

    /**
     * A UART-style GATT service UUID, with its two characteristics below, which differ from it
     * only in the last digit of the first group (1, 2, 3). The case differs between the strings,
     * but UUID.fromString parses hex without regard to case, so equal UUIDs still compare equal.
     */
    public static final UUID uartServiceUuid = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID uartRxUuid = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID uartTxUuid = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");

    /**
     * Fixed network choices shared by all callers: the Web3Auth network and the RPC endpoint used
     * by the sol4k-based code.
     */
    public static final Network web3AuthNetwork = Network.SAPPHIRE_MAINNET;
    public static final RpcUrl rpcUrl = RpcUrl.NFTDEVNET;

    /**
     * An empty string means "not set yet" for the cached string fields; they are overwritten at
     * run time and are lost when the process ends.
     */
    public static String cachedAddress = "";
    /** Hex seed of the e-mail (Web3Auth) wallet's ed25519 key, set by CreateWalletActivity; GovernanceUtil signs sends with it. */
    public static String Auth_S = "";
    public static String inviteCodeKey = "User_Invite_Code";
    public static String nodeScoreKey = "Node_Score";
    public static String nodeInviteRateKey = "Node_Invite_Rate";

    /**
     * Cached key, flag and text with no readers or writers in this class; their meaning comes from
     * the callers that set them.
     */
    public static String cachedKey = "";
    public static boolean cachedFlag = false;

    public static String cachedText = "";

    /**
     * Base amount read by calculateStakingReward; until a caller sets it, every reward computes to
     * 0.
     */
    public static long stakedAmount = 0;
    public static int pendingCount = 0;
    public static boolean pendingFlag = false;
    public static String nodeAmountKey ="NodeAmount";

    /**
     * Returns a daily reward: 12% a year on stakedAmount, divided by 365, then scaled down once
     * the total stake passes 195,000,000. Example: stakedAmount 1,000,000 gives aa ≈ 328.767. With
     * stakingValue 390,000,000, bb = 328.767 × 195e6 / 390e6 ≈ 164.38, formatted to 2 decimals by
     * BigDecimalUtils.
     */
    public static String calculateStakingReward(long stakingValue){
        // Integer multiplication by 0.12 turns the long into a double, so the result keeps its
        // fraction.
        double aa = stakedAmount * 0.12 / 365d;
        // Math.max keeps the divisor at least 195,000,000, so a stakingValue at or below that
        // (including 0) returns the full aa instead of enlarging it or dividing by zero.
        // 195,000,000 fits in an int, so the constant cannot overflow.
        double bb =  aa * (195 * 1000 * 1000)  /  Math.max(stakingValue, 195 * 1000 * 1000);
        Log.e("moj","calculateAfterStaking=="+bb);
        return BigDecimalUtils.doubleToScaledString(bb,2);
    }

    /**
     * Expects at least 16 characters, each a decimal digit. Each one is parsed on its own, so a
     * non-digit throws NumberFormatException and a shorter string throws
     * ArrayIndexOutOfBoundsException. It returns six averages joined by '+', in this order:
     * avg(0,2,4), avg(12,13), avg(1,3,5), avg(6,8,10), avg(14,15), avg(7,9,11).
     */
    public static String formatNodeScores(String scores){
        char[] charArray = scores.toCharArray();
        // Positions 0, 2 and 4 are the same ones setBrushDirectionImages uses for the three
        // upper-left views. Similarly 1/3/5 are upper-right, 6/8/10 lower-left, 7/9/11
        // lower-right, and 12–15 are the four centre views.
        int clearDego = Integer.parseInt(String.valueOf(charArray[0]))+Integer.parseInt(String.valueOf(charArray[2]))+Integer.parseInt(String.valueOf(charArray[4]));

        int soup = Integer.parseInt(String.valueOf(charArray[6]))+Integer.parseInt(String.valueOf(charArray[8]))+Integer.parseInt(String.valueOf(charArray[10]));
        // Positions 12–13 and 14–15 are pairs, so they are divided by 2 below, while the triples
        // are divided by 3. Example: digits 1, 2, 3 at positions 0, 2, 4 average 6/3 = 2.
        int appetite = Integer.parseInt(String.valueOf(charArray[12]))+Integer.parseInt(String.valueOf(charArray[13]));
        int mood = Integer.parseInt(String.valueOf(charArray[14]))+Integer.parseInt(String.valueOf(charArray[15]));

        // Each piece is itself "triple average+pair average", so the two pieces for the first and
        // third slots each add two '+'-separated numbers to the result.
        String formatClearDego = BigDecimalUtils.doubleToScaledString(((double)clearDego)/3,2)+"+"+BigDecimalUtils.doubleToScaledString(((double)appetite)/2,2);
        String formatSoup = BigDecimalUtils.doubleToScaledString(((double)soup)/3,2)+"+"+BigDecimalUtils.doubleToScaledString(((double)mood)/2,2);

        int between = Integer.parseInt(String.valueOf(charArray[1]))+Integer.parseInt(String.valueOf(charArray[3]))+Integer.parseInt(String.valueOf(charArray[5]));
        String formatBrumin = BigDecimalUtils.doubleToScaledString(((double)between)/3,2);

        int letters = Integer.parseInt(String.valueOf(charArray[7]))+Integer.parseInt(String.valueOf(charArray[9]))+Integer.parseInt(String.valueOf(charArray[11]));
        String formatGlucid = BigDecimalUtils.doubleToScaledString(((double)letters)/3,2);

        // The output order interleaves the groups, (0,2,4)(12,13)(1,3,5)(6,8,10)(14,15)(7,9,11),
        // so any parser of this string must follow the same order.
        String result = (formatClearDego+"+"+formatBrumin+"+"+formatSoup+"+"+formatGlucid);
        return result;
    }

    /**
     * Turns a non-negative int into lowercase hex, padded to at least two digits. For negative b,
     * b % 16 is negative and cannot index digits, so callers must pass b ≥ 0. Values above 255 are
     * not cut short: 256 gives "100".
     */
    public static String toHexByte(int b) {
        // Without this early return, 0 would skip the loop, leave an empty builder and be padded
        // to just "0".
        if(b == 0) return "00";
        StringBuilder hexBuilder = new StringBuilder(8);
        char[] digits = new char[]{'0', '1', '2',
                '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        while (b != 0) {
            // Digits are appended least significant first and reversed afterwards. Example: 171
            // gives 'b' then 'a', which reverses to "ab".
            hexBuilder.append(digits[b % 16]);
            b = b / 16;
        }
        String result = hexBuilder.reverse().toString();
        // Pads single-digit results, e.g. 10 → "a" → "0a".
        if(result.length() < 2) result = "0"+result;
        return result;
    }

    /**
     * Raw-typed map from device address to that device's List<BrushModeBean>; within this class
     * only updateBrushModeList writes to it, so reads need the casts seen below.
     */
    public static Map brushModeCache = new HashMap<String, List<BrushModeBean>>();

    /**
     * Returns null for an address that updateBrushModeList has never stored.
     */
    public static List getBrushModeList(String address){

        return (List) brushModeCache.get(address);
    }

    /**
     * Needs at least one character and only ASCII letters and digits; String.matches tests the
     * whole string, so "" is false and "ab-1" is false.
     */
    public static boolean isAlphanumeric(String str) {
        String regex = "[a-zA-Z0-9]+";
        return str.matches(regex);
    }

    /**
     * Rebuilds a device's mode list from modesIdStr, a hex string with one byte per mode, matched
     * against the last byte of each default id. Modes appear in the order the device reports them,
     * and a repeated byte adds the same bean twice. Example: "0103" yields Clean then White+. A
     * byte matching no default is skipped.
     */
    public static void updateBrushModeList(String address,String modesIdStr){
        // The last checked bean in the old list is remembered so the selection can survive the
        // rebuild.
        List<BrushModeBean> oldList = (List<BrushModeBean>) brushModeCache.get(address);
        BrushModeBean oldCheckItem=null;
        if(oldList!=null&&!oldList.isEmpty()){
            for (BrushModeBean brushModeBean : oldList) {
                if(brushModeBean.isCheck()){
                    oldCheckItem = brushModeBean;
                }
            }
        }
        // A fresh table on every call, so the cached beans are new objects and setting flags on
        // them does not touch earlier lists.
        List<BrushModeBean> defaultModesList = defaultBrushModes();
        List<BrushModeBean> showList = new ArrayList<>();
        // Both sides of the comparison pass through bytesToHex, so any difference in letter case
        // between modesIdStr and the default ids does not affect matching.
        byte[] hexArray = ByteUtils.hexToBytes(modesIdStr);
        for (int i = 0; i < hexArray.length; i++) {
            String stringFour = ByteUtils.bytesToHex(new byte[]{hexArray[i]});
            for (BrushModeBean brushModeBean : defaultModesList) {
                byte[] ids = ByteUtils.hexToBytes(brushModeBean.getId());
                // Only the final byte of each id matters here, e.g. "050401000c" → 0c.
                if(stringFour.equals(ByteUtils.bytesToHex(new byte[]{ids[ids.length-1]}))){
                    brushModeBean.setShowInBrush(true);
                    showList.add(brushModeBean);
                }
            }
        }
        // With a previous selection, every shown mode is unchecked, then the one with the same id
        // is rechecked. If that id is no longer reported, nothing stays checked. With no previous
        // selection, the beans keep the check state defaultBrushModes gave them.
        if(oldCheckItem!=null){
            for (BrushModeBean brushModeBean : showList) {
                brushModeBean.setCheck(false);
                if(brushModeBean.getId().equals(oldCheckItem.getId())){
                    brushModeBean.setCheck(true);
                }
            }
        }
        // Replaces any earlier list for this address.
        brushModeCache.put(address,showList);
    }

    /**
     * 0 maps to "1.00" and anything else below 10,000 (including negatives) to "1.03". Larger
     * values use 1.03 + log10(100 × value/1,000,000)/9, formatted to 4 decimals. Example:
     * 1,000,000 → aa = 1 → log10(100) = 2 → 1.03 + 0.2222 = "1.2522". At 10,000, aa = 0.01 and
     * log10(1) = 0, so the formula also gives 1.03 and joins the branch below without a jump.
     */
    public static String calculateNodeMultiplier(double value){
        double aa;
        if(value==0){
            return "1.00";
        }else if(value<10000){
            return "1.03";
        }else{
            try {
                // aa keeps only 2 decimals, so values that round to the same hundredth of a
                // million share a multiplier.
                aa = BigDecimalUtils.divideScaled(value,1000000,2);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // The two fixed branches return 2-decimal strings, while this path returns 4 decimals;
        // callers comparing strings must allow for both forms.
        double bb = 100*aa;
        double cc = Math.log10(bb);
        double dd = cc/9;
        double multiplier = 1.03 +dd;
        return BigDecimalUtils.doubleToScaledString(multiplier,4);
    }

    /**
     * Indexes 0–2 map to English words; any other index gives (index+1) followed by " Th", so 3 →
     * "4 Th" and -1 → "0 Th".
     */
    public static String ordinalLabel(int index) {
        final String[] suffixes = {"First","Second","Third"};
        if (index >= 0&&index<=2) {
            return suffixes[index];
        }
        return (index+1)+" Th";
    }

    /**
     * Compares the id exactly and with case; an unknown id, or null, falls back to the first
     * default (Clean) rather than returning null.
     */
    public static BrushModeBean findBrushModeById(String id){
        List<BrushModeBean> defaultModesList = defaultBrushModes();
        for (BrushModeBean brushModeBean : defaultModesList) {
            if(brushModeBean.getId().equals(id)){
                return brushModeBean;
            }
        }
        return defaultModesList.get(0);
    }

    /**
     * Eight built-in modes in a different order from defaultBrushModes, without the user modes,
     * built with the shorter constructor; each call returns new objects.
     */
    public static List getPresetBrushModes(){
        List<BrushModeBean> defaultList = new ArrayList<>();
        defaultList.add(new BrushModeBean("0504010001","Clean","Standard mode for daily thorough cleaning.", R.mipmap.m_clean_ico,"120",true,false));
        defaultList.add(new BrushModeBean("0504010003","White+","Powerful brushing to polish and whitening your teeth.",R.mipmap.m_white_ico,"120",false,false));
        defaultList.add(new BrushModeBean("0504010004","Gum Care","Gently massages gums for improved health.",R.mipmap.m_gum_care_ico,"120",false,false));
        defaultList.add(new BrushModeBean("0504010002","Sensitive","Gentle care for sensitive teeth and gums.",R.mipmap.m_sensitive_ico,"120",false,false));
        defaultList.add(new BrushModeBean("050401000c","Deep Clean","Intensive cleaning for a thorough, deep cleanse.",R.mipmap.m_deep_clean_ico,"120",false,false));
        defaultList.add(new BrushModeBean("0504010005","Ultra-Gentle","Extra soft mode for delicate cleaning needs.",R.mipmap.m_ultra_gentle_ico,"120",false,false));
        defaultList.add(new BrushModeBean("050401000b","Orth","Special care for braces and orthodontic appliances.",R.mipmap.m_orth,"120",false,false));
        defaultList.add(new BrushModeBean("050401000a","Smoky","Targeted cleaning to reduce smoke stains.",R.mipmap.m_smoky,"120",false,false));
        return defaultList;
    }

    /**
     * Matches only the last two characters of each id, with case, so suffix must be lowercase hex:
     * "0c" finds Deep Clean, while "0C" falls back to Clean.
     */
    public static BrushModeBean findBrushModeBySuffix(String suffix){
        List<BrushModeBean> defaultModesList = defaultBrushModes();
        for (BrushModeBean brushModeBean : defaultModesList) {
            String tmpId = brushModeBean.getId();
            // Every default id is ten characters, so length-2 always points at its final byte's
            // hex.
            String tmpSuf = tmpId.substring(tmpId.length()-2);
            if(tmpSuf.equals(suffix)){
                return brushModeBean;
            }
        }
        return defaultModesList.get(0);
    }

    /**
     * Eleven modes with ids ending 01–0c in ascending order; no id ends in 06. Each call builds
     * new beans, so callers may change them freely. Clean comes first because both finders fall
     * back to index 0.
     */
    public static List defaultBrushModes(){
        List<BrushModeBean> defaultList = new ArrayList<>();
        defaultList.add(new BrushModeBean("0504010001","Clean","Standard mode for daily thorough cleaning.", R.mipmap.m_clean_ico,"120",true,false,1,false));
        defaultList.add(new BrushModeBean("0504010002","Sensitive","Gentle care for sensitive teeth and gums.",R.mipmap.m_sensitive_ico,"120",false,false,1,false));
        defaultList.add(new BrushModeBean("0504010003","White+","Powerful brushing to polish and whitening your teeth.",R.mipmap.m_white_ico,"120",false,false,1,false));
        defaultList.add(new BrushModeBean("0504010004","Gum Care","Gently massages gums for improved health.",R.mipmap.m_gum_care_ico,"120",false,false,1,false));
        defaultList.add(new BrushModeBean("0504010005","Ultra-Gentle","Extra soft mode for delicate cleaning needs.",R.mipmap.m_ultra_gentle_ico,"120",false,false,1,false));
        // The three user modes differ from the built-in modes in the seventh and eighth
        // constructor arguments (true and 2 instead of false and 1).
        defaultList.add(new BrushModeBean("0504010007","User mode 1","Standard mode for daily thorough cleaning.",R.mipmap.m_user_one,"120",false,true,2,false));
        defaultList.add(new BrushModeBean("0504010008","User mode 2","Gentle care for sensitive teeth and gums.",R.mipmap.m_user_two,"120",false,true,2,false));
        defaultList.add(new BrushModeBean("0504010009","User mode 3","Powerful brushing to polish and whitening your teeth.",R.mipmap.m_user_three,"120",false,true,2,false));
        defaultList.add(new BrushModeBean("050401000a","Smoky","Targeted cleaning to reduce smoke stains.",R.mipmap.m_smoky,"120",false,false,1,false));
        defaultList.add(new BrushModeBean("050401000b","Orth","Special care for braces and orthodontic appliances.",R.mipmap.m_orth,"120",false,false,1,false));
        defaultList.add(new BrushModeBean("050401000c","Deep Clean","Intensive cleaning for a thorough, deep cleanse.",R.mipmap.m_deep_clean_ico,"120",false,false,1,false));
        return defaultList;
    }

    /**
     * Reads one character per view from data, which needs at least 16 characters: '0' selects the
     * blue image, '1' the white, and anything else the gray.
     */
    public static void setBrushDirectionImages(String data, ImageView upperLeftTopLeft, ImageView upperLeftInnerLeft, ImageView upperLeftOuterLeft, ImageView upperLeft, ImageView upperRight,
                                               ImageView upperRightTopRight, ImageView upperRightInnerRight, ImageView upperRightOuterRight, ImageView lowerLeftTopLeft, ImageView lowerLeftInnerLeft,
                                               ImageView lowerLeftOuterLeft, ImageView lowerLeft, ImageView lowerRight, ImageView lowerRightTopRight, ImageView lowerRightInnerRight, ImageView lowerRightOuterRight) {

        // Even positions 0/2/4 drive the three upper-left views and 6/8/10 the lower-left views;
        // odd positions are handled further down.
        char[] charArray = data.toCharArray();

        String d01 = String.valueOf(charArray[0]);
        if(d01.equals("0")){
            upperLeftTopLeft.setImageResource(R.mipmap.b_u_u_l_blue);
        }else if(d01.equals("1")){
            upperLeftTopLeft.setImageResource(R.mipmap.b_u_u_l_white);
        }else{
            upperLeftTopLeft.setImageResource(R.mipmap.b_u_u_l_gray);
        }

        String d02 = String.valueOf(charArray[2]);
        if(d02.equals("0")){
            upperLeftInnerLeft.setImageResource(R.mipmap.b_u_i_l_blue);
        }else if(d02.equals("1")){
            upperLeftInnerLeft.setImageResource(R.mipmap.b_u_i_l_white);
        }else{
            upperLeftInnerLeft.setImageResource(R.mipmap.b_u_i_l_gray);
        }

        String d03 = String.valueOf(charArray[4]);
        if(d03.equals("0")){
            upperLeftOuterLeft.setImageResource(R.mipmap.b_u_o_l_blue);
        }else if(d03.equals("1")){
            upperLeftOuterLeft.setImageResource(R.mipmap.b_u_o_l_white);
        }else{
            upperLeftOuterLeft.setImageResource(R.mipmap.b_u_o_l_gray);
        }

        String d06 = String.valueOf(charArray[6]);
        if(d06.equals("0")){
            lowerLeftTopLeft.setImageResource(R.mipmap.b_d_u_l_blue);
        }else if(d06.equals("1")){
            lowerLeftTopLeft.setImageResource(R.mipmap.b_d_u_l_white);
        }else{
            lowerLeftTopLeft.setImageResource(R.mipmap.b_d_u_l_gray);
        }

        String d07 = String.valueOf(charArray[8]);
        if(d07.equals("0")){
            lowerLeftInnerLeft.setImageResource(R.mipmap.b_d_i_l_blue);
        }else if(d07.equals("1")){
            lowerLeftInnerLeft.setImageResource(R.mipmap.b_d_i_l_white);
        }else{
            lowerLeftInnerLeft.setImageResource(R.mipmap.b_d_i_l_gray);
        }

        String d08 = String.valueOf(charArray[10]);
        if(d08.equals("0")){
            lowerLeftOuterLeft.setImageResource(R.mipmap.b_d_o_l_blue);
        }else if(d08.equals("1")){
            lowerLeftOuterLeft.setImageResource(R.mipmap.b_d_o_l_white);
        }else{
            lowerLeftOuterLeft.setImageResource(R.mipmap.b_d_o_l_gray);
        }

        // Positions 12–15 drive the four centre views in order: upperLeft, upperRight, lowerLeft,
        // lowerRight.
        String d11 = String.valueOf(charArray[12]);
        if(d11.equals("0")){
            upperLeft.setImageResource(R.mipmap.b_u_i_blue);
        }else if(d11.equals("1")){
            upperLeft.setImageResource(R.mipmap.b_u_i_white);
        }else{
            upperLeft.setImageResource(R.mipmap.b_u_i_gray);
        }

        String d12 = String.valueOf(charArray[13]);
        if(d12.equals("0")){
            upperRight.setImageResource(R.mipmap.b_u_o_blue);
        }else if(d12.equals("1")){
            upperRight.setImageResource(R.mipmap.b_u_o_white);
        }else{
            upperRight.setImageResource(R.mipmap.b_u_o_gray);
        }

        String d13 = String.valueOf(charArray[14]);
        if(d13.equals("0")){
            lowerLeft.setImageResource(R.mipmap.b_d_i_blue);
        }else if(d13.equals("1")){
            lowerLeft.setImageResource(R.mipmap.b_d_i_white);
        }else{
            lowerLeft.setImageResource(R.mipmap.b_d_i_gray);
        }

        String d14 = String.valueOf(charArray[15]);
        if(d14.equals("0")){
            lowerRight.setImageResource(R.mipmap.b_d_o_blue);
        }else if(d14.equals("1")){
            lowerRight.setImageResource(R.mipmap.b_d_o_white);
        }else{
            lowerRight.setImageResource(R.mipmap.b_d_o_gray);
        }


        // Odd positions 1/3/5 drive the upper-right views and 7/9/11 the lower-right views; the
        // local variable names do not match the index they read.
        String d04 = String.valueOf(charArray[1]);
        if(d04.equals("0")){
            upperRightTopRight.setImageResource(R.mipmap.b_u_u_r_blue);
        }else if(d04.equals("1")){
            upperRightTopRight.setImageResource(R.mipmap.b_u_u_r_white);
        }else{
            upperRightTopRight.setImageResource(R.mipmap.b_u_u_r_gray);
        }

        String d05 = String.valueOf(charArray[3]);
        if(d05.equals("0")){
            upperRightInnerRight.setImageResource(R.mipmap.b_u_i_r_blue);
        }else if(d05.equals("1")){
            upperRightInnerRight.setImageResource(R.mipmap.b_u_i_r_white);
        }else{
            upperRightInnerRight.setImageResource(R.mipmap.b_u_i_r_gray);
        }

        String d06Right = String.valueOf(charArray[5]);
        if(d06Right.equals("0")){
            upperRightOuterRight.setImageResource(R.mipmap.b_u_o_r_blue);
        }else if(d06Right.equals("1")){
            upperRightOuterRight.setImageResource(R.mipmap.b_u_o_r_white);
        }else{
            upperRightOuterRight.setImageResource(R.mipmap.b_u_o_r_gray);
        }

        String d07Right = String.valueOf(charArray[7]);
        if(d07Right.equals("0")){
            lowerRightTopRight.setImageResource(R.mipmap.b_d_u_r_blue);
        }else if(d07Right.equals("1")){
            lowerRightTopRight.setImageResource(R.mipmap.b_d_u_r_white);
        }else{
            lowerRightTopRight.setImageResource(R.mipmap.b_d_u_r_gray);
        }

        String d08Right = String.valueOf(charArray[9]);
        if(d08Right.equals("0")){
            lowerRightInnerRight.setImageResource(R.mipmap.b_d_i_r_blue);
        }else if(d08Right.equals("1")){
            lowerRightInnerRight.setImageResource(R.mipmap.b_d_i_r_white);
        }else{
            lowerRightInnerRight.setImageResource(R.mipmap.b_d_i_r_gray);
        }

        String isUp09Right = String.valueOf(charArray[11]);
        if(isUp09Right.equals("0")){
            lowerRightOuterRight.setImageResource(R.mipmap.b_d_o_r_blue);
        }else if(isUp09Right.equals("1")){
            lowerRightOuterRight.setImageResource(R.mipmap.b_d_o_r_white);
        }else{
            lowerRightOuterRight.setImageResource(R.mipmap.b_d_o_r_gray);
        }
    }

    /**
     * Picks one of four images for each of six regions from a decimal string. The three
     * BigDecimalUtils threshold tests run in the fixed order 0.4, 0.6, 0.8, and the first that
     * passes selects yellow, blue or cblue; if none passes, white is used.
     */
    public static void  setDataLevelImages(String upLeftTopLeft, String upLeft, String upRight, String downLeft, String downLeft2, String downRight,
                                           ImageView iv_u_l, ImageView iv_u, ImageView iv_u_r, ImageView iv_d_l, ImageView iv_d, ImageView iv_d_r){
        // The same test chain repeats for each value–view pair: upLeftTopLeft→iv_u_l, upLeft→iv_u,
        // upRight→iv_u_r, downLeft→iv_d_l, downLeft2→iv_d, downRight→iv_d_r.
        if(BigDecimalUtils.isGreaterOrEqual("0.4",upLeftTopLeft)){
            iv_u_l.setImageResource(R.mipmap.data_u_l_yellow);
        }else if(BigDecimalUtils.isGreaterOrEqual("0.6",upLeftTopLeft)){
            iv_u_l.setImageResource(R.mipmap.data_u_l_blue);
        }else if(BigDecimalUtils.isGreaterOrEqual("0.8",upLeftTopLeft)){
            iv_u_l.setImageResource(R.mipmap.data_u_l_cblue);
        }else{
            iv_u_l.setImageResource(R.mipmap.data_u_l_white);
        }
        if(BigDecimalUtils.isGreaterOrEqual("0.4",upLeft)){
            iv_u.setImageResource(R.mipmap.data_u_yellow);
        }else if(BigDecimalUtils.isGreaterOrEqual("0.6",upLeft)){
            iv_u.setImageResource(R.mipmap.data_u_blue);
        }else if(BigDecimalUtils.isGreaterOrEqual("0.8",upLeft)){
            iv_u.setImageResource(R.mipmap.data_u_cblue);
        }else{
            iv_u.setImageResource(R.mipmap.data_u_white);
        }
        if(BigDecimalUtils.isGreaterOrEqual("0.4",upRight)){
            iv_u_r.setImageResource(R.mipmap.data_u_r_yellow);
        }else if(BigDecimalUtils.isGreaterOrEqual("0.6",upRight)){
            iv_u_r.setImageResource(R.mipmap.data_u_r_blue);
        }else if(BigDecimalUtils.isGreaterOrEqual("0.8",upRight)){
            iv_u_r.setImageResource(R.mipmap.data_u_r_cblue);
        }else{
            iv_u_r.setImageResource(R.mipmap.data_u_r_white);
        }
        if(BigDecimalUtils.isGreaterOrEqual("0.4",downLeft)){
            iv_d_l.setImageResource(R.mipmap.data_d_l_yellow);
        }else if(BigDecimalUtils.isGreaterOrEqual("0.6",downLeft)){
            iv_d_l.setImageResource(R.mipmap.data_d_l_blue);
        }else if(BigDecimalUtils.isGreaterOrEqual("0.8",downLeft)){
            iv_d_l.setImageResource(R.mipmap.data_d_l_cblue);
        }else{
            iv_d_l.setImageResource(R.mipmap.data_d_l_white);
        }
        // downLeft2 drives the middle lower view iv_d, not a second left view.
        if(BigDecimalUtils.isGreaterOrEqual("0.4",downLeft2)){
            iv_d.setImageResource(R.mipmap.data_d_yellow);
        }else if(BigDecimalUtils.isGreaterOrEqual("0.6",downLeft2)){
            iv_d.setImageResource(R.mipmap.data_d_blue);
        }else if(BigDecimalUtils.isGreaterOrEqual("0.8",downLeft2)){
            iv_d.setImageResource(R.mipmap.data_d_cblue);
        }else{
            iv_d.setImageResource(R.mipmap.data_d_white);
        }
        if(BigDecimalUtils.isGreaterOrEqual("0.4",downRight)){
            iv_d_r.setImageResource(R.mipmap.data_d_r_yellow);
        }else if(BigDecimalUtils.isGreaterOrEqual("0.6",downRight)){
            iv_d_r.setImageResource(R.mipmap.data_d_r_blue);
        }else if(BigDecimalUtils.isGreaterOrEqual("0.8",downRight)){
            iv_d_r.setImageResource(R.mipmap.data_d_r_cblue);
        }else{
            iv_d_r.setImageResource(R.mipmap.data_d_r_white);
        }

    }

    /**
     * Replaces the last character of the TextView's current text with the drawable, so the text
     * should end in a placeholder character. Empty text gives a start of -1, which setSpan
     * rejects.
     */
    public static void appendImageSpan(Context aa, TextView tv, int icoId) {
        String str = tv.getText().toString();
        SpannableString ss = new SpannableString(str);
        Drawable drawable = ContextCompat.getDrawable(aa,icoId);
        // ImageSpan draws within the drawable's bounds, and a fresh drawable has empty bounds, so
        // without this line the icon would not be visible.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        // Covers exactly one character, the final one.
        ss.setSpan(imageSpan,str.length()-1,str.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }

    // The terms and privacy links sit at fixed offsets from the end of the text
    public static void linkTermsAndPrivacy(Context aa,TextView tv){
        String tvStr = tv.getText().toString();
        // Spans are placed by counting back from the end of the text: terms covers [len-13,
        // len-3), 10 characters, and privacy covers [len-31, len-17), 14 characters. The text must
        // be at least 31 characters long and keep that exact ending, so any wording change moves
        // the links. Example: with a length of 50, terms is 37–47 and privacy is 19–33.
        int inStartTerms = tvStr.length()-13;
        int inEndTerms = tvStr.length()-3;
        int inStartPrivacy = tvStr.length()-31;
        int inEndPrivacy = tvStr.length()-17;
        SpannableString spannableStringTerms = new SpannableString(tvStr);
        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://app.example/protocol/TERMS_OF_SERVICE");
                intent.setData(content_url);
                aa.startActivity(intent);
            }
        };
        // Each link range gets a click span and a colour span over the same offsets.
        spannableStringTerms.setSpan(clickableSpanTerms, inStartTerms, inEndTerms, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringTerms.setSpan(new ForegroundColorSpan(ContextCompat.getColor(aa, R.color.color_00f0ff)), inStartTerms, inEndTerms, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://app.example/protocol/PRIVACY_POLICY");
                intent.setData(content_url);
                aa.startActivity(intent);
            }
        };
        spannableStringTerms.setSpan(clickableSpanPrivacy, inStartPrivacy, inEndPrivacy, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringTerms.setSpan(new ForegroundColorSpan(ContextCompat.getColor(aa, R.color.color_00f0ff)), inStartPrivacy, inEndPrivacy, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView does not send taps to the ClickableSpans, and
        // the links would be coloured but do nothing.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannableStringTerms);
    }

    /**
     * Shows str itself, not the view's existing text, with its last endStr characters coloured.
     * endStr must be between 0 and str.length(). Example: "Balance 100" with 3 colours "100".
     */
    public static void colorSuffix(Context aa, TextView tv, String str, int endStr) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(aa, R.color.color_00f0ff)), str.length()-endStr, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);

    }


    /**
     * Same colouring as colorSuffix, but applied to the text already in the view.
     */
    public static void colorLastChars(Context aa, TextView tv,int colorEnd) {
        String str = tv.getText().toString();
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(aa, R.color.color_00f0ff)), str.length()-colorEnd, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);

    }

    /**
     * Colours the first occurrence of keyStr. When jumpLink is non-empty, tapping that occurrence
     * also opens jumpLink with an ACTION_VIEW intent; with an empty jumpLink the text is only
     * coloured.
     */
    public static void linkText(Context aa, TextView tv, String keyStr,String jumpLink){
        String tvStr = tv.getText().toString();
        // keyStr must occur in the text: indexOf returns -1 otherwise, and setSpan rejects the
        // negative start. Only the first match is styled.
        int inStartTerms = tvStr.indexOf(keyStr);
        int inEndTerms = tvStr.indexOf(keyStr)+keyStr.length();
        SpannableString spannableStringTerms = new SpannableString(tvStr);
        // Checking isEmpty here means a null jumpLink would throw before any span is set.
        if(!jumpLink.isEmpty()) {
            ClickableSpan clickableSpanTerms = new ClickableSpan() {
                @Override
                public void onClick(final View widget) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(jumpLink);
                    intent.setData(content_url);
                    aa.startActivity(intent);
                }
            };
            spannableStringTerms.setSpan(clickableSpanTerms, inStartTerms, inEndTerms, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spannableStringTerms.setSpan(new ForegroundColorSpan(ContextCompat.getColor(aa, R.color.color_00f0ff)), inStartTerms, inEndTerms, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The movement method is set even when no link was added, which is harmless for
        // colour-only text.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannableStringTerms);
    }

    /**
     * 向蓝牙发送数据
     */
    public static void sendBleCommand(BleDevice bleDevice, BluetoothGattCharacteristic mWriteFeatureCharacteristic, String string) {
        // Passes the string through unchanged; any conversion to bytes and the GATT write happen
        // inside BleHelper.
        BleHelper.writeData(bleDevice,mWriteFeatureCharacteristic,string);
    }
}
