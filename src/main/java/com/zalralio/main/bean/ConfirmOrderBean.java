/*
 * Carries an order confirmation (status, order number, currency, SKU name, price text and a
 * subscribe flag) between Android components through a Parcel. writeToParcel writes the six fields
 * in a fixed order, and the Parcel constructor reads them back in that same order, so the two
 * lists must always change together.
 */
package com.zalralio.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfirmOrderBean implements Parcelable {
    public int status;
    public String order_no;
    public String currency_code;
    public String sku_name;
    public String order_price;
    public int is_subscribe;

    /**
     * Reads in exactly the order writeToParcel writes; swapping any two reads would shift every
     * later value into the wrong field.
     */
    public ConfirmOrderBean(Parcel in) {
        status = in.readInt();
        order_no = in.readString();
        currency_code = in.readString();
        sku_name = in.readString();
        order_price = in.readString();
        is_subscribe = in.readInt();
    }

    public static final Creator<ConfirmOrderBean> CREATOR = new Creator<ConfirmOrderBean>() {
        @Override
        public ConfirmOrderBean createFromParcel(Parcel in) {
            return new ConfirmOrderBean(in);
        }

        @Override
        public ConfirmOrderBean[] newArray(int size) {
            return new ConfirmOrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(order_no);
        dest.writeString(currency_code);
        dest.writeString(sku_name);
        dest.writeString(order_price);
        dest.writeInt(is_subscribe);
    }
}
