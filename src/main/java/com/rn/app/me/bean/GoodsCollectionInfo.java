/*
 * Reuses every ClassificationInfo field unchanged and adds no members.
 */
package com.rn.app.me.bean;

import com.rn.app.home.bean.ClassificationInfo;

public class GoodsCollectionInfo extends ClassificationInfo {
}
