/*
 * Wraps one generic value, read and replaced via plain orderList accessors.
 */
package com.sx.util;

public class Result<T> {
    private T orderList;
    public T getOrderList() {
        return orderList;
    }
    public void setOrderList(T orderList) {
        this.orderList = orderList;
    }
}
