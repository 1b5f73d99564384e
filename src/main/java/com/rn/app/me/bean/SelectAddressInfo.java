/*
 * Declares no fields or methods; the type is empty.
 */
package com.rn.app.me.bean;

public class SelectAddressInfo {
}
