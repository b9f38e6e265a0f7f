/*
 * Holds one line-chart point as two floats, a time and an order count.
 */
package com.sx.util;

/**
 * Description: 折线图的一个点：时间和订单数
 */
public class LineData {
    private float time;
    private float orders;

    public float getTime() {
        return time;
    }

    public float getOrders() {
        return orders;
    }
}
