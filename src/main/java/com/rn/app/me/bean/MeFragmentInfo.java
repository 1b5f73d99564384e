/*
 * Takes all its fields from ClassificationInfo and declares none.
 */
package com.rn.app.me.bean;

import com.rn.app.home.bean.ClassificationInfo;

public class MeFragmentInfo extends ClassificationInfo {
}
