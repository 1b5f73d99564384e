/*
 * Empty item type for TrailsActivityAdapter; it holds no fields.
 */
package com.rn.app.me.bean;

public class TrailsInfo {
}
