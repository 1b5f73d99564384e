/*
 * Declares a type with no fields or methods, so it carries no data.
 */
package com.rn.app.me.bean;

public class MyShareInfo {
}
