/*
 * Represents one shopping-cart line: Gson fills it from JSON, it passes between Android components
 * as a Parcelable, and it serves as a multi-type list item whose type comes from status. The
 * getters read the int fields status and selected. The booleans loseEfficacy and select are
 * written by their setters and carried through parcels, but isLoseEfficacy and isSelect do not
 * read them. setLoseEfficacy updates both members of its pair. setSelect always updates selected,
 * but changes select only for items that are not lost.
 */
package com.obrirel.lekang.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class CartProduct implements MultiItemEntity, Parcelable {

    /**
     * These are the item types returned by getItemType. Their values match the status codes 0 and
     * 1, so status can be compared with TYPE_Lose directly.
     */
    public static final int TYPE_Normal = 0;
    public static final int TYPE_Lose = 1;

    /**
     * Parcelable requires this; it rebuilds an instance through the Parcel constructor.
     */
    public static final Creator<CartProduct> CREATOR = new Creator<CartProduct>() {
        @Override
        public CartProduct createFromParcel(Parcel in) {
            return new CartProduct(in);
        }

        @Override
        public CartProduct[] newArray(int size) {
            return new CartProduct[size];
        }
    };

    private String id;
    private String productNo;
    @SerializedName(value = "productName")
    private String name;
    @SerializedName(value = "imgUrl")
    private String headUrl;
    private double deliveryPrice; // 配送价
    @SerializedName(value = "price")
    private double payPrice; // 支付价
    @SerializedName(value = "deprecatedPrice")
    private double originalPrice; // 原价
    @SerializedName(value = "count")
    private int number; // 购买数量、当前商品信息的数量
    private String unit; //计量单位
    private boolean loseEfficacy; // 状态；0：正常，1:失效；
    private boolean select;
    /**
     * This is an inverted flag: 0 means selected, as isSelect and setSelect read and write it.
     */
    private int selected; // 0 选中 1 未选中；
    private int status; // 0 正常 1 失效；
    private String skuName; // 规格名称
    private String skuNo; // 规格编号
    private String skuInfo; // 商品规格信息

    public CartProduct() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, including skuInfo before
     * skuName and skuNo. Changing one side without the other shifts every later value. Booleans
     * come back from single bytes, where any nonzero byte means true.
     */
    public CartProduct(Parcel in) {
        id = in.readString();
        productNo = in.readString();
        name = in.readString();
        headUrl = in.readString();
        deliveryPrice = in.readDouble();
        payPrice = in.readDouble();
        originalPrice = in.readDouble();
        number = in.readInt();
        unit = in.readString();
        loseEfficacy = in.readByte() != 0;
        select = in.readByte() != 0;
        selected = in.readInt();
        status = in.readInt();
        skuInfo = in.readString();
        skuName = in.readString();
        skuNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(productNo);
        dest.writeString(name);
        dest.writeString(headUrl);
        dest.writeDouble(deliveryPrice);
        dest.writeDouble(payPrice);
        dest.writeDouble(originalPrice);
        dest.writeInt(number);
        dest.writeString(unit);
        // Each boolean is written as a byte 1 or 0, to match the readByte checks in the
        // constructor.
        dest.writeByte((byte) (loseEfficacy ? 1 : 0));
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeInt(selected);
        dest.writeInt(status);
        dest.writeString(skuInfo);
        dest.writeString(skuName);
        dest.writeString(skuNo);
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public CartProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getUnit() {
        return unit;
    }

    public CartProduct setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public CartProduct setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
        return this;
    }

    public double getDeliveryPrice() {
        return deliveryPrice;
    }

    public CartProduct setDeliveryPrice(double deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
        return this;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public CartProduct setPayPrice(double payPrice) {
        this.payPrice = payPrice;
        return this;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public CartProduct setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
        return this;
    }

    /**
     * Treats an unset count of 0 as one and stores that value, so after the first call the field
     * itself holds 1. Negative values pass through unchanged.
     */
    public int getNumber() {
        if (number == 0) {
            number = 1;
        }
        return number;
    }

    public CartProduct setNumber(int number) {
        this.number = number;
        return this;
    }

    /**
     * Reads status only: status 1 means lost. The loseEfficacy field does not affect the result.
     */
    public boolean isLoseEfficacy() {
        return status == TYPE_Lose;
    }

    /**
     * Keeps the boolean and status in step: true stores status 1 and false stores 0.
     */
    public CartProduct setLoseEfficacy(boolean loseEfficacy) {
        this.loseEfficacy = loseEfficacy;
        setStatus(loseEfficacy ? 1 : 0);
        return this;
    }

    public boolean isSelect() {
        return selected == 0;
    }

    /**
     * selected is always updated (true becomes 0, false becomes 1), so isSelect follows the call
     * even for lost items. The boolean select changes only while the item is not lost.
     */
    public CartProduct setSelect(boolean select) {
        if (!isLoseEfficacy()) {
            this.select = select;
        }
        setSelected(select ? 0 : 1);
        return this;
    }

    public String getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(String skuInfo) {
        this.skuInfo = skuInfo;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "CartProduct{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", deliveryPrice=" + deliveryPrice +
                ", payPrice=" + payPrice +
                ", originalPrice=" + originalPrice +
                ", number=" + number +
                ", unit='" + unit + '\'' +
                ", loseEfficacy=" + loseEfficacy +
                ", select=" + select +
                ", selected=" + selected +
                ", status=" + status +
                ", skuName='" + skuName + '\'' +
                ", skuNo='" + skuNo + '\'' +
                '}';
    }

    /**
     * A product with status 1 gets TYPE_Lose, so a multi-type list can give it a separate view
     * type. Every other status gives TYPE_Normal.
     */
    @Override
    public int getItemType() {
        return isLoseEfficacy() ? TYPE_Lose : TYPE_Normal;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
