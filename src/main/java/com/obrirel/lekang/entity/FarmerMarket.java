/*
 * Farmers' market record, filled from JSON and sent between screens as a Parcelable. The JSON key
 * marketNo is stored in number. The three strings are parceled in a fixed order (name, address,
 * number), and the Parcel constructor must read them back in that same order.
 */
package com.obrirel.lekang.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 农贸市场
 */
public class FarmerMarket implements Parcelable {

    /**
     * Lets Parcel recreate single markets and typed arrays of markets.
     */
    public static final Creator<FarmerMarket> CREATOR = new Creator<FarmerMarket>() {
        @Override
        public FarmerMarket createFromParcel(Parcel in) {
            return new FarmerMarket(in);
        }

        @Override
        public FarmerMarket[] newArray(int size) {
            return new FarmerMarket[size];
        }
    };

    private String name;
    private String address;
    /**
     * Renamed on parse only: the JSON key marketNo lands in number, so code that needs the market
     * number must call getNumber.
     */
    @SerializedName("marketNo")
    private String number; // 市场编号

    public FarmerMarket() {
    }

    /**
     * Reading in the same order as the writes is what keeps name, address and number from being
     * swapped.
     */
    protected FarmerMarket(Parcel in) {
        name = in.readString();
        address = in.readString();
        number = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getNumber() {
        return number;
    }
}
