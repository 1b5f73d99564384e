/*
 * Reuses HomeAllInfo.CategoriesBean unchanged under a name of its own.
 */
package com.rn.app.second.bean;

import com.rn.app.home.bean.HomeAllInfo;

public class SecondTopInfo extends HomeAllInfo.CategoriesBean {
}
