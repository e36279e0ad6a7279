/*
 * Unchecked exception type that declares no fields or constructors.
 */
package com.lanbenia.calendar.hk.ui;

final class AdapterException extends RuntimeException {
}
