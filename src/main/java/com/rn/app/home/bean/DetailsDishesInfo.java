/*
 * Adds nothing to ClassificationInfo; it reuses all of those fields under another type.
 */
package com.rn.app.home.bean;

public class DetailsDishesInfo extends ClassificationInfo {
}
