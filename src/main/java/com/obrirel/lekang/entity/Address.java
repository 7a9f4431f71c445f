/*
 * Delivery-address model that Gson fills from JSON, with receiver, mobile and stallNo mapped onto
 * renamed fields. It travels between screens as a Parcelable. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, so a new field needs a matching line in
 * both places. Equality and hashing use only id, so toggling selected never changes whether two
 * instances count as the same address.
 */
package com.obrirel.lekang.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 收货地址（农贸市场 + 摊位号）
 */
public class Address implements Parcelable {

    /**
     * Parcel calls this to rebuild an Address from the stream, and to size typed arrays when a
     * list is unparcelled.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    /**
     * The only identity key: any two instances with equal ids, including two null ids, are treated
     * as one address.
     */
    private String id;
    @SerializedName("receiver")
    private String name; // 收货人
    @SerializedName("mobile")
    private String phone;
    private int sex; // 1 男
    private String marketNo;
    private String marketName;
    private String address; // 农贸市场地址
    @SerializedName("stallNo")
    private String boothNumber; // 摊位号
    private int isDefault; // 0 默认 1 非默认
    private boolean valid; // 农贸市场是否可用
    /**
     * Pure UI state; it is written to the Parcel but left out of equals and hashCode.
     */
    private boolean selected;

    public Address() {
    }

    protected Address(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        sex = in.readInt();
        marketNo = in.readString();
        marketName = in.readString();
        address = in.readString();
        boothNumber = in.readString();
        isDefault = in.readInt();
        // Booleans are stored as one byte each, and any non-zero byte reads back as true.
        valid = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeInt(sex);
        dest.writeString(marketNo);
        dest.writeString(marketName);
        dest.writeString(address);
        dest.writeString(boothNumber);
        dest.writeInt(isDefault);
        dest.writeByte((byte) (valid ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public String getMarketNo() {
        return marketNo;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getAddress() {
        return address;
    }

    public String getBoothNumber() {
        return boothNumber;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 同一条地址以 id 判断
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals an Address.
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(id, ((Address) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes only id, which keeps hashCode consistent with equals for hash-based collections.
        return Objects.hash(id);
    }
}
