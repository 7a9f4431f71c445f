/*
 * Coupon model filled from JSON and passed between screens as a Parcelable. Alongside the data
 * fields, it also parcels three UI flags (opened, selected, fromOrderConfirm), so those flags
 * survive a screen transfer. Every field read in the Parcel constructor must match writeToParcel
 * position for position, including the boolean-as-byte encoding.
 */
package com.obrirel.lekang.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券。Parcelable：读写顺序必须一致。
 */
public class Coupon implements Parcelable {

    /**
     * Parcel uses this to rebuild coupons, including typed arrays when a list of coupons is
     * unparcelled.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    private String couponNo;
    private String title;
    private String description;
    private String typeName; // 使用条件
    private int type; // 0 金额券 1 折扣券
    /**
     * Face value of the coupon. It is separate from allowAmount, which is what the current order
     * can actually deduct.
     */
    private double discountAmount;
    /**
     * Kept as a string so that a discount such as "8.5" is shown exactly as received, with no
     * float formatting.
     */
    private String discountNumDisplay; // 折扣，如 "8.5"
    private double allowAmount; // 本单可抵扣金额
    private String validStartTime;
    private String validEndTime;
    private int status; // 0 未使用 1 已使用 2 已过期
    private boolean hasUse; // 本单是否可用

    /**
     * UI state for expanding the coupon's details; it is parceled but not taken from the data
     * source.
     */
    private boolean opened;
    private boolean selected;
    /**
     * Set by the caller to mark a coupon list opened during order confirmation, so the flag
     * travels with the coupon.
     */
    private boolean fromOrderConfirm;

    public Coupon() {
    }

    protected Coupon(Parcel in) {
        couponNo = in.readString();
        title = in.readString();
        description = in.readString();
        typeName = in.readString();
        type = in.readInt();
        // Doubles are read at the same position they were written, between type and
        // discountNumDisplay.
        discountAmount = in.readDouble();
        discountNumDisplay = in.readString();
        allowAmount = in.readDouble();
        validStartTime = in.readString();
        validEndTime = in.readString();
        status = in.readInt();
        // The four booleans are read back in write order: hasUse, opened, selected,
        // fromOrderConfirm.
        hasUse = in.readByte() != 0;
        opened = in.readByte() != 0;
        selected = in.readByte() != 0;
        fromOrderConfirm = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponNo);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(typeName);
        dest.writeInt(type);
        dest.writeDouble(discountAmount);
        dest.writeString(discountNumDisplay);
        dest.writeDouble(allowAmount);
        dest.writeString(validStartTime);
        dest.writeString(validEndTime);
        dest.writeInt(status);
        dest.writeByte((byte) (hasUse ? 1 : 0));
        dest.writeByte((byte) (opened ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (fromOrderConfirm ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getType() {
        return type;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountNumDisplay() {
        return discountNumDisplay;
    }

    public double getAllowAmount() {
        return allowAmount;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isHasUse() {
        return hasUse;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isFromOrderConfirm() {
        return fromOrderConfirm;
    }

    public void setFromOrderConfirm(boolean fromOrderConfirm) {
        this.fromOrderConfirm = fromOrderConfirm;
    }
}
