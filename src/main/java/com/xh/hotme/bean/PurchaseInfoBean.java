/*
 * Plain public fields with no methods. start_time and end_time are kept as text, and service_type
 * is the only numeric field.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One row of the purchase history as the list shows it.
 */
@Keep
public class PurchaseInfoBean implements Serializable {
    public String name;
    public int service_type;
    public String description;
    public String purchase_type;
    public String start_time;
    public String end_time;
}
