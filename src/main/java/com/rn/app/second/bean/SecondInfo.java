/*
 * Inherits catName from GoodListFragmentInfo and adds nothing.
 */
package com.rn.app.second.bean;

public class SecondInfo extends GoodListFragmentInfo {
}
