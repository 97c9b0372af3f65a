/*
 * Id and label of one step in the path, made Parcelable so the path can travel in Intents and
 * Bundles.
 */
package com.quaratra.dahongsign.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One department of the breadcrumb path.
 */
public class DepartmentBean implements Parcelable {
    public String id;
    public String label;

    public DepartmentBean(String id, String label) {
        this.id = id;
        this.label = label;
    }

    /**
     * Reads in the order writeToParcel writes, id then label; changing the order on only one side
     * would swap the two fields.
     */
    protected DepartmentBean(Parcel in) {
        id = in.readString();
        label = in.readString();
    }

    public static final Creator<DepartmentBean> CREATOR = new Creator<DepartmentBean>() {
        @Override
        public DepartmentBean createFromParcel(Parcel in) {
            return new DepartmentBean(in);
        }

        @Override
        public DepartmentBean[] newArray(int size) {
            return new DepartmentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
    }
}
