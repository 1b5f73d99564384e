/*
 * Adds nothing to ClassificationInfo; it only gives the grid items a type of their own.
 */
package com.rn.app.third.bean;

import com.rn.app.home.bean.ClassificationInfo;

public class ThirdGridsFragmentInfo extends ClassificationInfo {
}
