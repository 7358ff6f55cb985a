/*
 * Combines stored record values about a bound head (ids, name, status, dates, bound-day text,
 * inspire and times) with runtime Bluetooth state: a BleDevice from the FastBle library, an
 * Android BluetoothGattService and a UI check flag. All fields are set and read through plain
 * accessors with no checks. toString prints every field, including the two Bluetooth objects
 * through their own toString. The record fields and the Bluetooth objects are filled
 * independently, so a caller that pairs a record with a connected device must set both itself.
 */
package com.bradetro.toothbrush.bean;

import android.bluetooth.BluetoothGattService;

import com.clj.fastble.data.BleDevice;

import java.io.Serializable;

public class HomeHeadBean implements Serializable {

    private String id;
    private String name;
    private String user_id;
    private String device_id;
    /**
     * status is a primitive int, so an unset instance reports 0, which the class does not
     * distinguish from a real status of 0.
     */
    private int status;
    private String created_date;
    private String updated_date;
    private String head_bound_date;
    /**
     * head_device_id is kept separate from device_id, and the bean never copies one into the
     * other.
     */
    private String head_device_id;
    private String nft_id;
    /**
     * The day count, inspire and times are held as Strings, so any comparison or sum needs parsing
     * by the caller.
     */
    private String head_bound_days;
    private String inspire;
    private String times;
    /**
     * These two objects describe a live connection rather than record text, and they stay null
     * until a caller attaches them.
     */
    private BleDevice bleDevice;
    private BluetoothGattService gattService;

    /**
     * Selection flag that starts false and changes only through setCheck.
     */
    private boolean isCheck;

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDevice_id() {
        return device_id;
    }

    public BluetoothGattService getGattService() {
        return gattService;
    }

    public String getHead_bound_date() {
        return head_bound_date;
    }

    public String getHead_bound_days() {
        return head_bound_days;
    }

    public String getHead_device_id() {
        return head_device_id;
    }

    public String getId() {
        return id;
    }

    public String getInspire() {
        return inspire;
    }

    public String getName() {
        return name;
    }

    public String getNft_id() {
        return nft_id;
    }

    public int getStatus() {
        return status;
    }

    public String getTimes() {
        return times;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setGattService(BluetoothGattService gattService) {
        this.gattService = gattService;
    }

    public void setHead_bound_date(String head_bound_date) {
        this.head_bound_date = head_bound_date;
    }

    public void setHead_bound_days(String head_bound_days) {
        this.head_bound_days = head_bound_days;
    }

    public void setHead_device_id(String head_device_id) {
        this.head_device_id = head_device_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInspire(String inspire) {
        this.inspire = inspire;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNft_id(String nft_id) {
        this.nft_id = nft_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Output follows declaration order, and String fields are wrapped in single quotes, so a null
     * name prints as name='null'.
     */
    @Override
    public String toString() {
        return "HomeHeadBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", user_id='" + user_id + '\'' +
                ", device_id='" + device_id + '\'' +
                ", status=" + status +
                ", created_date='" + created_date + '\'' +
                ", updated_date='" + updated_date + '\'' +
                ", head_bound_date='" + head_bound_date + '\'' +
                ", head_device_id='" + head_device_id + '\'' +
                ", nft_id='" + nft_id + '\'' +
                ", head_bound_days='" + head_bound_days + '\'' +
                ", inspire='" + inspire + '\'' +
                ", times='" + times + '\'' +
                ", bleDevice=" + bleDevice +
                ", gattService=" + gattService +
                ", isCheck=" + isCheck +
                '}';
    }
}
