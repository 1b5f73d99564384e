/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.rn.app.home.bean;

public class ShippingInfo {

}
