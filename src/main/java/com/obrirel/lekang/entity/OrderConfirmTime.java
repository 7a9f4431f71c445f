/*
 * Models delivery-time choices for order confirmation as a two-level tree. Each entry has a label
 * from the JSON key "name", a day interval, and child slots from the key "children". Both levels
 * carry a select flag, and their chaining setters let a picker mark choices. ChildTime compares
 * slots by id only.
 */
package com.obrirel.lekang.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * 订单确认：送货时间
 */
public class OrderConfirmTime {

    /** 预发货日期：最近多少天 **/
    private int intervalDay;

    /**
     * Holds selection state for the picker. Nothing here keeps just one entry selected, so callers
     * must clear the other flags themselves.
     */
    private boolean select;

    @SerializedName("name")
    private String time;


    @SerializedName("children")
    private List<ChildTime> childTimes;

    public int getIntervalDay() {
        return intervalDay;
    }

    public void setIntervalDay(int intervalDay) {
        this.intervalDay = intervalDay;
    }

    public String getTime() { return time; }

    public OrderConfirmTime setTime(String time) {
        this.time = time;
        return this;
    }

    public List<ChildTime> getChildTimes() {
        return childTimes;
    }

    public OrderConfirmTime setChildTimes(List<ChildTime> childTimes) {
        this.childTimes = childTimes;
        return this;
    }

    public boolean isSelect() {
        return select;
    }

    public OrderConfirmTime setSelect(boolean select) {
        this.select = select;
        return this;
    }

    public static class ChildTime {

        private String id;

        private boolean select;

        @SerializedName("name")
        private String time;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }

        public String getTime() { return time; }
        public ChildTime setTime(String time) {
            this.time = time;
            return this;
        }
        public boolean isSelect() { return select; }
        public ChildTime setSelect(boolean select) {
            this.select = select;
            return this;
        }

        /**
         * Equality ignores time and select. Two slots with the same id are equal, and two slots
         * with null ids are equal too. List lookups such as contains therefore find a slot by its
         * id whatever its selection state.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChildTime childTime = (ChildTime) o;
            return Objects.equals(id, childTime.id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id);
        }
    }
}
