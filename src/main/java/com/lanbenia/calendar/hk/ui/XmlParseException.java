package com.lanbenia.calendar.hk.ui;

/**
 * Thrown by XmlItemReader when its XML resource cannot be read or parsed.
 */
final class XmlParseException extends RuntimeException {
}
