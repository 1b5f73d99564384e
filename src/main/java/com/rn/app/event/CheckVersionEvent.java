package com.rn.app.event;

/**
 * An empty class with no fields or methods; instances differ only by type.
 */
public class CheckVersionEvent {
}
